package unnamed

import android.widget.EditText

/** Focuses the field with the cursor at the end of its text. */
fun EditText.focusInput() {
    requestFocus()
    setSelection(length())
}
