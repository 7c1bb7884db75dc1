package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralletix.model.business.ErrorHandler
import com.ralletix.ui.screen.LoginEmailFragment
import com.ralletix.ui.screen.LoginMethodFragment

/** Fills the @Inject fields of the login fragments from the application's component as each attaches. */
class LoginFragmentsInjector(private val component: SingletonEntryPoint) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        val app = context.applicationContext as android.app.Application
        when (f) {
            is LoginMethodFragment -> {
                f.sessionManager = component.requestClientProvider.get() as SessionManager
                f.errorHandler = ErrorHandler(app)
                f.smartLockManager = SmartLockManager()
                f.signInHelper = SignInHelper(app)
                f.biometricPromptHelper = BiometricPromptHelper(app)
                f.facebookLoginManager = FacebookLoginManager()
            }
            is LoginEmailFragment -> f.smartLockManager = SmartLockManager()
        }
    }
}
