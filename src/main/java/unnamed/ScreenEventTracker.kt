package unnamed

/** Sends a screen's analytics event under its class name. */
class ScreenEventTracker {
    fun track(event: ScreenEvent) = AnalyticsEventBus.trackEvent(event.javaClass.simpleName)
}
