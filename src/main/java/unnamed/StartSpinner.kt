package unnamed

import android.view.View
import android.widget.ProgressBar

/** Shows the progress bar spinning. */
fun startSpinner(progressBar: ProgressBar) {
    progressBar.isIndeterminate = true
    progressBar.visibility = View.VISIBLE
}
