package unnamed

import android.widget.EditText

/** Shows [text] when it differs from what the field holds, with the cursor at its end. */
fun EditText.updateText(text: String?) {
    if (this.text.toString() != text.orEmpty()) {
        setText(text)
        setSelection(length())
    }
}
