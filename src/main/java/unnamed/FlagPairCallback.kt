package unnamed

/** Forwards two flags to a listener: [kind] N calls trackFlagPairN. */
class FlagPairCallback(val kind: Int, val first: Boolean, val second: Boolean) : (AnalyticsListener) -> Any? {
    override fun invoke(listener: AnalyticsListener): Any? = when (kind) {
        0 -> listener.trackFlagPair0(first, second)
        1 -> listener.trackFlagPair1(first, second)
        else -> listener.trackFlagPair2(first, second)
    }
}
