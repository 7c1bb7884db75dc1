package unnamed

import androidx.lifecycle.Observer

/** A live data observer that hands every value to a Kotlin function; [kind] only tells the call sites apart. */
class ObserverAdapter2(val kind: Int, private val block: (Any?) -> Unit) : Observer<Any?> {
    constructor(block: (Any?) -> Unit, kind: Int) : this(kind, block)
    constructor(block: (Any?) -> Any?, kind: Char) : this(kind.code, { block(it) })

    override fun onChanged(value: Any?) = block(value)
}
