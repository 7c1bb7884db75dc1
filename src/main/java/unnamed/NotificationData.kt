package unnamed

/**
 * A notification the app posts: its id, the channel it goes to and whether it stays until removed.
 * GENERAL goes to the advice, promotions and tips channel under id 2, the one id that sign-out
 * leaves in place.
 */
enum class NotificationData(private val id: Int, private val channel: String, private val ongoing: Boolean) {
    GENERAL(2, "com.ralletix.spareroomuk_advicePromosTips", false);

    fun notificationId(): Int = id

    fun channelId(): String = channel

    fun isOngoing(): Boolean = ongoing
}
