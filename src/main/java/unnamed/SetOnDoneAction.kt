package unnamed

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Runs [action] when the keyboard's done action is pressed in this field. */
fun EditText.setOnDoneAction(action: (() -> Unit)?) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action?.invoke()
            true
        } else {
            false
        }
    }
}
