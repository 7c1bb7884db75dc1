/*
 * Wraps one source object and picks how to iterate it from the integer kind: 0 treats it as an
 * array, 1 as an Iterable, 4 as a two-argument builder function, 5 as a ready iterator, and any
 * other value as a ViewGroup. Kinds 2 and 3 build iterators around this sequence itself, and the
 * reader and sequence constructors fix those two kinds.
 */
package unnamed

import android.view.ViewGroup
import java.io.BufferedReader

class DispatchSequence : Sequence<Any?> {
    val kind: Int
    val source: Any?

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(reader: BufferedReader) {
        this.kind = 3
        this.source = reader
    }

    constructor(sequence: DispatchSequence) {
        this.kind = 2
        this.source = sequence
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        when (this.kind) {
            0 -> {
                return ArrayHelpers.iteratorOf(this.source as Array<Any?>)
            }
            1 -> {
                return (this.source as Iterable<Any?>).iterator()
            }
            2 -> {
                return WrappedSequenceIterator(this)
            }
            3 -> {
                return ReaderLineIterator(this)
            }
            4 -> {
                return SequenceBuilders.buildIterator(this.source as Function2<Any?, Any?, Any?>)
            }
            5 -> {
                // The stored iterator is returned as is, so iterating this sequence again
                // continues from where the previous pass stopped.
                return this.source as Iterator<Any?>
            }
        }
        // Kinds outside 0 to 5 reach this line, and the source must then be a ViewGroup or the
        // cast throws ClassCastException.
        return SwitchingIterator(4, this.source as ViewGroup)
    }
}
