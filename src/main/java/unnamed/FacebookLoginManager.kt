package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.FacebookCustomTabActivity
import com.ralletix.ui.screen.FacebookWebViewActivity

/**
 * Starts Facebook's login page for [Fragment]'s result: in a custom tab when a browser offers one,
 * else in a web view. The result carries the access token in its "accessToken" extra.
 */
class FacebookLoginManager {

    fun logIn(fragment: Fragment, requestCode: Int = 3) {
        val context = fragment.requireContext()
        val screen = if (UiHelpers.customTabsPackageName(context) != null) {
            FacebookCustomTabActivity::class.java
        } else {
            FacebookWebViewActivity::class.java
        }
        fragment.startActivityForResult(Intent(context, screen), requestCode)
    }
}
