package unnamed

import java.io.Serializable

/** What a launch intent (a notification's tap) opens, for the signed-in user [userId]; kept under "args". */
data class LaunchArgs2(val userId: String, val destination: LaunchDestination) : Serializable

sealed class LaunchDestination : Serializable

data object MyAdvertsDestination : LaunchDestination()

data class AdvertDestination(val advert: AdvertReference) : LaunchDestination()

data object UpgradeDestination : LaunchDestination()

data class ConversationDestination(val conversation: LaunchConversation) : LaunchDestination()

data object BoostDestination : LaunchDestination()

data class PostAdvertDestination(val details: PostAdvertDetails) : LaunchDestination()

/** The kind of advert a post-advert launch starts. */
data class PostAdvertDetails(val isWanted: Boolean) : Serializable

/** The id of a message thread. */
typealias ConversationId = String

/** The conversation a launch opens: one the user received, one they sent, or another. */
sealed class LaunchConversation(private val archived: Boolean) : Serializable {
    fun isArchived(): Boolean = archived
}

data class ReceivedConversation(val id: ConversationId, val archived: Boolean) : LaunchConversation(archived)

data class SentConversation(val id: ConversationId, val archived: Boolean) : LaunchConversation(archived)

data class OtherConversation(val archived: Boolean) : LaunchConversation(archived)
