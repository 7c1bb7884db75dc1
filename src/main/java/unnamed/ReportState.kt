package unnamed

/** One-off events of the report and send-confirmation dialogs of a conversation. */
class ReportState {
    val events = Events()

    class Events {
        val live = LiveEvent<Any>()

        fun send(event: Any) = live.post(event)
    }
}
