package unnamed

import androidx.lifecycle.Observer

/** Hands the values a fragment observes to that fragment, with the observer's kind. */
class StateObserver5(val fragment: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (fragment as? ScreenValueReceiver)?.onScreenValue(kind, value)
    }
}
