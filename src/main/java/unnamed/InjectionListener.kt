package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import com.ralletix.model.data.dao.EventsDao
import com.ralletix.ui.screen.MainActivity

/**
 * Injects an activity from the application's component once its context is available: [kind] 3
 * is MainActivity; 4 MyAdActivity; 2, an activity with no field to fill (LoginActivity, CameraActivity, PictureGalleryActivity, ProfileEditPreferencesActivity, InterestsActivity).
 * The screens of each are injected as they attach.
 */
class InjectionListener(val activity: ComponentActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val component = (activity.application as ComponentHolder).generatedComponent() as SingletonEntryPoint
        if (kind == 3) {
            val mainActivity = activity as MainActivity
            if (!mainActivity.injected) {
                mainActivity.injected = true
                mainActivity.sessionManager = component.requestClientProvider.get() as SessionManager
                mainActivity.oneTapManager = OneTapManager(activity.application)
                mainActivity.eventsDao = EventsDao(activity.application)
                mainActivity.analyticsTracker = AnalyticsTracker(activity.application, component.userPreferencesProvider.get() as UserPreferencesStore)
                mainActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector(component), true)
            }
        }
        if (kind == 4) {
            val myAd = activity as com.ralletix.ui.screen.legacy.MyAdActivity
            myAd.sessionManager = component.requestClientProvider.get() as SessionManager
            myAd.listingQuotaChecker = ListingQuotaChecker(myAd.sessionManager)
            myAd.callbackHolder = CallbackHolder()
            myAd.analyticsTracker = AnalyticsTracker(activity.application, component.userPreferencesProvider.get() as UserPreferencesStore)
            myAd.manageAdNavigator = ManageAdNavigator()
        }
        if (kind == 2) {
            (activity as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector(component), true)
        }
    }
}
