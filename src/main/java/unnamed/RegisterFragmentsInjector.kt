package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.SmartLockManager
import com.ralletix.ui.screen.RegisterCityFragment
import com.ralletix.ui.screen.RegisterMethodFragment
import com.ralletix.ui.screen.RegisterNameFragment
import com.ralletix.ui.screen.RegisterStateFragment
import com.ralletix.ui.screen.RegisterTypeFragment

/** Fills the injected fields of the registration steps as each attaches to RegisterActivity. */
class RegisterFragmentsInjector : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        val app = context.applicationContext as Application
        when (f) {
            is RegisterMethodFragment -> {
                f.errorHandler = ErrorHandler(app)
                f.signInHelper = SignInHelper2(f.errorHandler)
            }
            is RegisterNameFragment -> f.smartLockManager = SmartLockManager()
            is RegisterStateFragment -> f.adapter = CityAdapter()
            is RegisterCityFragment -> f.adapter = CityAdapter()
            is RegisterTypeFragment -> f.errorHandler = ErrorHandler(app)
        }
    }
}
