package unnamed

import androidx.lifecycle.Observer

/** Takes the events a screen emits for its host to act on, as an observer of the screen's event stream. */
fun interface EventHandler2 : Observer<Any?> {
    fun onEvent(event: Any)

    override fun onChanged(value: Any?) {
        if (value != null) onEvent(value)
    }
}
