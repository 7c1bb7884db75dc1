package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A source added to a mediating live data: while plugged, its changes go to observer. */
class MediatorSource(val source: LiveData<Any?>, val observer: StateObserver2?) : Observer<Any?> {
    fun plug() = source.observeForever(this)

    override fun onChanged(value: Any?) {
        observer?.onChanged(value)
    }
}
