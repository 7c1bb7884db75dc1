package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralletix.ui.screen.PostAdvertFragment

/**
 * Fills the @Inject fields of the fragments the main activity shows from the application's
 * component, when each attaches (as Hilt's fragment base classes do).
 */
class FragmentInjector(private val component: SingletonEntryPoint) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is PostAdvertFragment) {
            val app = context.applicationContext as android.app.Application
            f.advertDraftHelper = AdvertDraftHelper(app)
            f.sessionManager = component.requestClientProvider.get() as SessionManager
            f.listingQuotasHelper = ListingQuotasHelper(f.sessionManager)
        }
    }
}
