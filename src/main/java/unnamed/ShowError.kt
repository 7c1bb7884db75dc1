package unnamed

import com.google.android.material.textfield.TextInputLayout

/** Shows [message] under the field; null clears it. */
fun TextInputLayout.showError(message: String?) {
    error = message
}
