package unnamed

import androidx.core.util.Consumer

/** An edge between two capture nodes: what is accepted goes to the listener set on it. */
class EdgeHolder : Consumer<Any?> {
    var listener: Consumer<Any?>? = null

    override fun accept(value: Any?) {
        listener?.accept(value)
    }
}
