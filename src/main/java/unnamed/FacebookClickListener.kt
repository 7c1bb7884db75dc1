package unnamed

import android.view.View
import com.ralletix.ui.screen.RegisterMethodFragment

/** Starts the Facebook login of the register method screen. */
class FacebookClickListener(private val fragment: RegisterMethodFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        FacebookLoginManager().logIn(fragment, RegisterMethodFragment.REQUEST_CODE_FACEBOOK)
}
