package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A snackbar action: runs the listener, then dismisses the snackbar, as Snackbar.setAction does. */
class ClickWrapper(
    private val snackbar: Snackbar,
    private val kind: Int,
    private val listener: View.OnClickListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(view)
        snackbar.dismiss()
    }
}
