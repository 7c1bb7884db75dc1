package unnamed

/** Records a failure to start another app's screen; [kind] names where it happened. */
class ErrorHandler2(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsEventBus.recordNonFatal("start_activity_$kind", error)
    }
}
