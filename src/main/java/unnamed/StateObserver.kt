package unnamed

import androidx.lifecycle.Observer

/** Observes a screen's ui state for its fragment; a text state is shown through the screen's snackbar handler. */
class StateObserver(val fragment: Any, val handler: Any, val kind: Int) : Observer<Any?> {
    var latest: Any? = null

    override fun onChanged(value: Any?) {
        latest = value
        if (value is CharSequence) {
            (handler as? ScreenHandler)?.showMessage(value.toString())
        }
    }
}
