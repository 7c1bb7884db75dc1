package unnamed

/** A failed top-up step: recorded under its [kind], and the helper shows its failure message. */
class ErrorHandler(private val kind: Int, private val helper: TopUpViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsEventBus.recordNonFatal("top_up_task_$kind", error)
        helper.postErrorEvent(helper.getFailureMessage())
    }
}
