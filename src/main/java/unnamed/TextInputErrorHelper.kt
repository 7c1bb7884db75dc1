package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/** Shows a form's messages: an error under its input layout, or a snackbar. */
object TextInputErrorHelper {

    fun showError(layout: TextInputLayout, error: String?) {
        layout.error = error
    }

    fun showMessage(view: View, message: String) = view.showMessage(message)
}
