package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows [message] in a dialog with an OK button. */
fun Fragment.showDialog(message: String) {
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
