package unnamed

import android.view.View
import com.ralletix.ui.screen.RegisterPasswordFragment

/** Leaving the password field refreshes the rule indicators for what was typed. */
class PasswordFocusListener(private val fragment: RegisterPasswordFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) fragment.validatePassword()
    }
}
