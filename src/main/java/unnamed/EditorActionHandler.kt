package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralletix.ui.screen.LoginForgottenPasswordFragment

/** The keyboard's action key on a form field: on the forgotten password screen it sends the reset request. */
class EditorActionHandler(val kind: Int, val target: Any) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEND) {
            return false
        }
        (target as LoginForgottenPasswordFragment).resetPassword()
        return true
    }
}
