/*
 * Tracked action that holds a FilterRequest2 and exposes it as an EventPayload.
 */
package unnamed

class AnalyticsEventWrapper(event: FilterRequest2) : TrackedAction {
    val event: EventPayload = event
}
