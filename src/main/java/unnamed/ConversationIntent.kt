package unnamed

import java.io.Serializable

/** Arguments of the profile screen opened from a conversation, an advert or the account. */
data class ConversationIntent(
    val profileId: String?,
    val name: String?,
    val source: String?,
    val intro: String?,
) : Serializable
