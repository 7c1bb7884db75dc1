package unnamed

import android.view.View

/** Shows [progressView] while [show] is true and hides it otherwise. */
fun showProgress(show: Boolean, progressView: View) {
    progressView.visibility = if (show) View.VISIBLE else View.GONE
}
