package unnamed

/**
 * Holds the progress of a progress bar: the current value, the range it lies in and the number
 * of steps.
 *
 * @param current the current value, must not be NaN
 * @param range the range of the progress bar
 */
class ProgressBarRangeInfo(val current: Float, val range: FloatRange) {
    /**
     * Rejecting NaN keeps equals consistent, since NaN == NaN is false and an info holding it
     * would never equal itself.
     */
    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    /**
     * Always 0 here, so equality and hashing are decided by current and range alone.
     */
    val steps: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        return current == other.current && range == other.range && steps == other.steps
    }

    /**
     * Uses the same three fields as equals, so equal infos hash alike.
     */
    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    companion object {
        /**
         * Progress with `current = 0f`, an empty range from 0f to 0f and no steps.
         */
        val ZERO = ProgressBarRangeInfo(0f, FloatRange(0f, 0f))
    }
}
