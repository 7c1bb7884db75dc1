package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.LoginActivity

/** Opens the login screen; its result comes back to the fragment under [requestCode]. */
@Suppress("DEPRECATION")
fun navigateForResult(fragment: Fragment, navigation: LoginNavigation, requestCode: Int) {
    val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
    intent.putExtra("args", navigation)
    fragment.startActivityForResult(intent, requestCode)
}
