package unnamed

import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages shown as toasts over whatever screen is up, through the application context. */
object Toaster {
    @JvmStatic
    fun showError(message: String) = show(message)

    @JvmStatic
    fun showSuccess(@StringRes message: Int) = show(AppContextProvider.getContext().getString(message))

    private fun show(message: String) {
        Toast.makeText(AppContextProvider.getContext(), message, Toast.LENGTH_LONG).show()
    }
}
