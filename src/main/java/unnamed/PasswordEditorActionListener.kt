package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralletix.ui.screen.RegisterPasswordFragment

/** The keyboard's done action validates the password and moves on; other actions keep their default handling. */
class PasswordEditorActionListener(private val fragment: RegisterPasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            RegisterPasswordFragment.validateAndContinue(fragment)
            true
        } else {
            false
        }
}
