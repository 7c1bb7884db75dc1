/*
 * constrainOnce wraps a sequence in ConstrainedSequence unless it already is one, so wrapping
 * twice adds no second layer. asSequenceOf and defaultSequence both return sequences wrapped this
 * way. iterateFrom returns the empty sequence for a null seed; otherwise it returns an
 * IterateSequence starting from the seed.
 */
package unnamed

import kotlin.sequences.Sequence

/**
 * Companion factories for constructing sequence instances from (possibly external)
 * iterators, function-supplied values, or an empty sequence.
 */
open class SequenceBuilders : SequenceBuildersBase {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        @JvmStatic
        fun asSequenceOf(iterator: Iterator<*>): ConstrainedSequence = DispatchSequence(5, iterator).constrainOnce()

        @JvmStatic
        fun Sequence<*>.constrainOnce(): ConstrainedSequence =
            (this as? ConstrainedSequence) ?: ConstrainedSequence(this)

        @JvmStatic
        fun emptySequence(): Sequence<Any?> = EmptySequenceImpl.INSTANCE

        @JvmStatic
        fun defaultSequence(): ConstrainedSequence {
            val nextFunction = CacheSizeSupplier.instance
            // Starts from the value supplied by CacheSizeSupplier and steps with NextLambda.
            val sequence = IterateSequence(nextFunction, NextLambda())
            return sequence.constrainOnce()
        }

        @JvmStatic
        fun iterateFrom(
            seed: Any?,
            nextFunction: Function1<Any?, Any?>,
        ): Sequence<Any?> = if (seed === null) emptySequence() else IterateSequence(ValueProvider(seed), nextFunction)
    }
}
