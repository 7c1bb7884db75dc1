package unnamed

import androidx.lifecycle.Observer

/** Hands each value a LiveData source delivers to [observer]; [kind] is the merged lambda's switch number. */
class ObserverAdapter2(val observer: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        observer(value)
    }
}
