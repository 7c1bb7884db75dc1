package unnamed

/** Reports a failed handler task to the crash reports as a non-fatal error, under the task's [kind]. */
class FailureHandler(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsEventBus.recordNonFatal("handler_task_$kind", error)
    }
}
