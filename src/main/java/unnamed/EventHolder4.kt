/*
 * Event holder that exposes the given EventRecord as a BaseEvent.
 */
package unnamed

class EventHolder4(
    event: EventRecord
) : EventHolder {
    val event: BaseEvent = event
}
