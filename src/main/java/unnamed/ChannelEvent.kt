package unnamed

/** The plain signal sent on a screen's event channel when there is nothing more to say. */
object ChannelEvent {
    @JvmField
    val Unit: kotlin.Unit = kotlin.Unit
}
