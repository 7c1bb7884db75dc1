package unnamed

/** Sends a screen's events to the analytics listeners. */
class ScreenEventTracker {
    fun track(event: BaseEvent) = AnalyticsEventBus.trackEvent(event.toString())
}
