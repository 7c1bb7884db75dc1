package unnamed

import android.widget.EditText

/** Sets the field's text only when it differs, with the cursor at its end, so an unchanged rebind leaves the cursor alone. */
fun EditText.updateText(value: String?) {
    if (text?.toString() == value.orEmpty()) return
    setText(value)
    setSelection(length())
}
