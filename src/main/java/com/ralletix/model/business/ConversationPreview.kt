/*
 * Holds one conversation-thread summary that Gson fills from JSON, keeping the nullable raw fields
 * private and exposing them through getters that turn null into an empty string. Read state is
 * derived by comparing the thread status and direction with the string constants at the end of the
 * file. setRead changes the stored status in place, so any isUnread call made after it returns
 * false.
 */
package com.ralletix.model.business

import com.ralletix.model.business.date.ZonedDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConversationPreview(

    @Expose @SerializedName("thread_id")
    private val threadIdField: String? = "",

    @Expose @SerializedName("advert_id")
    private val advertIdField: String? = "",

    @Expose @SerializedName("conversation_with")
    private val otherUserIdField: String? = "",

    @Expose @SerializedName("conversation_with_uuid")
    val otherUserUuId: String? = "",

    @Expose @SerializedName("conversation_with_first_name")
    private val otherUserNameField: String? = "",

    @Expose @SerializedName("conversation_with_last_name")
    private val otherUserLastNameField: String? = "",

    @Expose @SerializedName("conversation_with_profile_photo_url")
    private val otherUserAvatarUrlField: String? = "",

    @Expose @SerializedName("direction")
    private val direction: String? = "",

    @Expose @SerializedName("snippet_long")
    private val snippetField: String? = "",

    @Expose @SerializedName("subject")
    private val advertTitleField: String? = "",

    @Expose @SerializedName("thread_status")
    private var conversationStatusField: String? = "",

    @Expose @SerializedName("date_sent_iso")
    val dateSent: ZonedDate?,

    @Expose @SerializedName("date_sent_last_incoming")
    val dateLastIncoming: ZonedDate?

) : UniqueIdentifiable {

    /**
     * The thread id is the identity, so previews with no thread_id all share the empty id.
     */
    override val uniqueId: String get() = threadId

    val threadId: String get() = threadIdField ?: ""

    /**
     * Only an exact lowercase match with "out" counts as outgoing; a null or any other direction
     * gives false.
     */
    val isOut: Boolean get() = OUT == direction

    /**
     * True only while the stored status equals "unread"; setRead overwrites it.
     */
    val isUnread: Boolean get() = UNREAD == conversationStatusField

    /**
     * Surrounding whitespace is trimmed, so a snippet of "  hi " shows as "hi".
     */
    val snippet: String get() = snippetField?.trim() ?: ""

    val otherUserId: String get() = otherUserIdField ?: ""
    val advertId: String get() = advertIdField ?: ""

    val otherUserName: String get() = otherUserNameField ?: ""
    val otherUserLastName: String get() = otherUserLastNameField ?: ""

    val advertTitle: String get() = advertTitleField ?: ""

    /**
     * Every "square" in the URL becomes "large", so ".../square/a.jpg" turns into
     * ".../large/a.jpg"; null gives an empty string.
     */
    val otherUserAvatarUrl: String
        get() = otherUserAvatarUrlField
            ?.replace("square", "large")
            .orEmpty()

    /**
     * Outgoing threads become "replied" and all others "read"; either value makes isUnread false.
     */
    fun setRead() {
        conversationStatusField = if (isOut) REPLIED else READ
    }

}

/**
 * These file-private values are matched against the raw JSON status and direction strings.
 */
private const val UNREAD = "unread"

private const val READ = "read"

private const val REPLIED = "replied"

private const val OUT = "out"
