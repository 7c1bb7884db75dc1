package unnamed

import android.text.Editable
import com.ralletix.ui.screen.RegisterPasswordFragment

/** Stores the typed password in the form, then refreshes the rule indicators and the continue text. */
class PasswordTextChangeListener(private val fragment: RegisterPasswordFragment) : TextChangeListener() {
    override fun afterTextChanged(s: Editable) {
        fragment.form.password = s.toString()
        fragment.validatePassword()
        fragment.updateTextColor()
    }
}
