package unnamed

/** Login outcomes, sent to the app's analytics listeners. */
object Analytics3 {

    fun logFailure(event: SingleAdvertDao2) = AnalyticsEventBus.trackEvent(event.toString())

    fun logSuccess(event: LoginEvent) = AnalyticsEventBus.trackEvent(event.toString())
}
