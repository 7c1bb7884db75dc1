package unnamed

/** Receives the events an observer forwards. */
interface EventSink {
    fun emit(event: Any?)
}
