package unnamed

/** Forwards an action to a listener: [kind] N calls trackActionN, and 27 evaluateEligibility. */
class ActionCallback(val kind: Int) : (AnalyticsListener) -> Any? {
    override fun invoke(listener: AnalyticsListener): Any? = when (kind) {
        23 -> listener.trackAction23()
        24 -> listener.trackAction24()
        25 -> listener.trackAction25()
        26 -> listener.trackAction26()
        27 -> listener.evaluateEligibility()
        28 -> listener.trackAction28()
        else -> listener.trackAction29()
    }
}
