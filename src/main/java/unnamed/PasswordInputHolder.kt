package unnamed

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** The password field whose show/hide toggle [ClickHandler] kind 8 flips. */
class PasswordInputHolder(val layout: TextInputLayout) {
    val textView: EditText? get() = layout.editText

    /** Redraws the toggle icon for the field's new state. */
    fun refresh() {
        layout.refreshEndIconDrawableState()
    }
}
