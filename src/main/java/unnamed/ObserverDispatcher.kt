package unnamed

import androidx.lifecycle.Observer

/** Hands each event a screen observes to its fragment, with the observer's kind. */
class ObserverDispatcher(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (target as? ScreenValueReceiver)?.onScreenValue(kind, value)
    }
}
