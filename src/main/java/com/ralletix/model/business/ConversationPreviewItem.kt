/*
 * Display-ready row for a conversation list, pairing formatted name, message and date text with
 * the unread flag, avatar data and the ids needed to open the thread.
 */
package com.ralletix.model.business

import android.graphics.drawable.Drawable

data class ConversationPreviewItem(
    val id: String,
    val otherUserName: CharSequence,
    val otherUserFirstName: String,
    val otherUserLastName: String,
    val message: CharSequence,
    val unread: Boolean,
    val date: CharSequence,
    val otherUserVerified: Boolean,
    val otherUserId: String,
    val otherUserUuid: String?,
    val otherUserInitials: String,
    val otherUserImageUrl: String,
    val otherUserAvatarPlaceholder: Drawable?,
    val threadId: String,
    val advertId: String
)
