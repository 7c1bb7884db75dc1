package unnamed

/**
 * Applies a range update to an [AnalyticsListener].
 */
class RangeApplier(val startIndex: Int, val endIndex: Int) : (AnalyticsListener) -> Unit {

    /**
     * Passes the stored indices unchanged, so the same instance can be applied to many listeners.
     */
    override fun invoke(listener: AnalyticsListener) {
        listener.logImageCompression(startIndex, endIndex)
    }
}
