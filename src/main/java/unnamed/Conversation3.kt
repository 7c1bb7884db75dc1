package unnamed

import java.time.ZonedDateTime

/**
 * One open message thread as the conversation screen shows it: the other user, the advert or
 * adverts it is about, its messages and its labels.
 */
class Conversation3(
    val threadId: String,
    val messageId: String,
    var userId: String,
    var subject: String?,
    var otherUserFirstNames: String,
    var otherUserLastName: String,
    val otherUserImageUrl: String?,
    val isOtherUserVerified: Boolean,
    val activity: Activity?,
    val isArchived: Boolean,
    var messages: List<Message2>,
    var advert: Advert?,
    var adverts: List<Advert>,
    labels: List<String>,
) {
    var labels: List<String> = labels
        private set

    /** The user's private notes on the thread. */
    var notes: String? = null

    val lastMessage: Message2?
        get() = messages.lastOrNull()

    fun setLabels(labels: List<String>) {
        this.labels = labels.toList()
    }

    /** When the other user was last active. */
    class Activity(val lastActiveDate: ZonedDateTime?)

    /** An advert the thread is about. */
    class Advert(val id: String, val isOwn: Boolean, val isArchived: Boolean)
}
