package unnamed

/** Gets what a step action ended with; a failure is recorded as a non-fatal error. */
class ActionErrorHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Throwable) {
            AnalyticsEventBus.recordNonFatal("Step action", result)
        }
    }
}
