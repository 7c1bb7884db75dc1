package com.ralletix.model.business

import java.io.Serializable

/**
 * Conversation Info. Describes a couple of elements on each conversation.
 *
 * @property advertId              The advert id.
 * @property otherUserId           The user id of the other user.
 * @property otherUserFirstNames   The name of the other user.
 * @property otherUserLastName     The last name of the other user.
 * @property otherUserAvatarUrl    The other user avatar.
 */
data class ConversationInfo(
    private val threadIdField: String = "",
    val advertId: String,
    val otherUserId: String,
    val otherUserFirstNames: String,
    val otherUserLastName: String,
    private val otherUserAvatarUrl: String
) : Serializable {

    /**
     * A blank thread id falls back to "<otherUserId>_<advertId>", e.g. user "42" on advert "7"
     * gives "42_7". The value is computed once, at construction.
     */
    val threadId: String = threadIdField.ifBlank { "${otherUserId}_$advertId" }
    /**
     * Every "square" in the avatar URL becomes "large", so the same photo is requested at the
     * larger size.
     */
    val largeImageUrl: String = otherUserAvatarUrl.replace("square", "large")

    /**
     * From a push: the other user, their name and photo. The advert's title has no field here and
     * is not kept.
     */
    constructor(advertId: String, conversationWith: String, contactName: String, propertyTitle: String, largeIcon: String) :
        this("", advertId, conversationWith, contactName, "", largeIcon)

    companion object {
        const val TAG = "ConversationInfoTag"
        // Keeps the serialized form compatible while the fields stay unchanged.
        private const val serialVersionUID = 1L
    }
}
