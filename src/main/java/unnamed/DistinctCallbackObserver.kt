package unnamed

/**
 * Passes the value read for [consumedValueKey] to its callback, but only when it differs
 * from the value it passed on last time.
 *
 * Two observers are equal when they share the same callback.
 */
class DistinctCallbackObserver(private val callback: (TrackedValue?) -> Unit) :
    LocalValueConsumer {

    /**
     * Starts as null, so a first read of null is not passed to the callback.
     */
    private var lastValue: TrackedValue? = null

    override fun onLocalValuesUpdated(scope: LocalValueReadScope) {
        val newValue: TrackedValue? = scope.read(consumedValueKey)
        // Equal consecutive values are dropped; only a change reaches the callback.
        if (newValue != lastValue) {
            lastValue = newValue
            callback(newValue)
        }
    }

    /**
     * Equality by callback lets a collection treat two observers wrapping the same callback as
     * one.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DistinctCallbackObserver -> false
            else -> other.callback == callback
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
