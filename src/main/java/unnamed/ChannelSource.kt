package unnamed

/** A notification channel: its group, id and importance. */
interface ChannelSource {
    fun importance(): Int
    fun groupId(): String
    fun channelId(): String
}
