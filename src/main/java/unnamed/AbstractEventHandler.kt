/*
 * Base handler that processes an event sink, reports a timestamp and payload, and needs no flush
 * by default.
 */
package unnamed

abstract class AbstractEventHandler {
    open fun isFlushRequired(): Boolean = false

    abstract fun process(event: EventSink)

    abstract fun getTimestamp(): Long

    abstract fun getPayload(): ParsedValue
}
