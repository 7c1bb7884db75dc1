/*
 * Function object that sends one event to an analytics listener: kind 0 tracks the event, and any
 * other kind logs it.
 */
package unnamed

class EventCallback(
    private val event: Event,
    private val kind: Int
) : (AnalyticsListener) -> Unit {

    override fun invoke(analyticsListener: AnalyticsListener) {
        when(kind) {
            0 -> analyticsListener.trackEvent(event)
            else -> analyticsListener.logEvent(event)
        }
    }

}
