/*
 * Lazy sequence whose iterator class is picked by mode each time iterator is called. The
 * two-lambda constructor fixes mode 2 and keeps the initial-value function in source. Any mode
 * other than 0 or 1 falls through to GeneratorIterator, whichever constructor was used.
 */
package unnamed

// mode 0 filters the source, mode 1 transforms it, mode 2 generates values from an initial one
class SequenceWrapper : Sequence<Any?> {

    val mode: Int
    val source: Any
    val transform: (Any?) -> Any?

    constructor(getInitialValue: () -> Any?, getNextValue: (Any?) -> Any?) {
        mode = 2
        source = getInitialValue
        transform = getNextValue
    }

    constructor(source: Sequence<Any?>, transform: (Any?) -> Any?, mode: Int) {
        this.mode = mode
        this.source = source
        this.transform = transform
    }

    override fun iterator(): Iterator<Any?> {
        return when {
            // Each call creates a new iterator object that reads its state from this wrapper.
            mode == 0 -> ResolveInfoIterator(this)
            mode == 1 -> ViewTreeIterator(this)
            else -> GeneratorIterator(this)
        }
    }
}
