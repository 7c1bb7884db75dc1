/*
 * Defines the closed set of item models for a messaging view, each a data class that only holds
 * values ready to display. Every variant passes one string up as the base id, so code can key any
 * item on id alone. A when over the sealed type can cover every variant without an else branch.
 */
package com.ralletix.model.business

import android.graphics.drawable.Drawable
import unnamed.ChipItem
import unnamed.HasItems
import unnamed.SpaceItem

/**
 * id is the only member all variants share; each variant's data-class equality compares its own
 * constructor values, which include the string passed as id.
 */
sealed class MessageItem(val id: String) {
    data class RegardingAdvert(
        private val itemId: String,
        val advertId: String,
        val isOffered: Boolean,
        val label: String,
        val title: String?,
    ) : MessageItem(itemId)

    data class OtherUserProfile(
        private val itemId: String,
        val otherUserVerified: Boolean,
        val otherUserUuid: String?,
        val otherUserInitials: String,
        val otherUserName: String,
        val otherUserImageUrl: String?,
        val otherUserStatus: String?,
        val otherUserLastOnline: String?,
        val otherUserImagePlaceholder: Drawable?,
    ) : MessageItem(itemId)

    data class OtherUserAdvert(
        val itemId: String,
        val isOffered: Boolean,
        val advertId: String,
        val title: String?,
        val loadingImageViewItem: LoadingImageViewItem,
    ) : MessageItem(itemId)

    data class OtherUserMultipleAdverts(
        val itemId: String,
        val otherUserUuid: String?,
        val title: String,
        val loadingImageViewItems: List<LoadingImageViewItem>,
    ) : MessageItem(itemId)

    data class LabelsNotes(
        val itemId: String,
        val note: String?,
    ) : MessageItem(itemId)

    data class LabelChip(
        private val itemId: String,
        val chipItem: ChipItem,
    ) : MessageItem(itemId)

    /**
     * Nests LabelChip variants and exposes them as items through HasItems.
     */
    data class Labels(
        private val itemId: String,
        override val items: List<LabelChip>,
    ) : MessageItem(itemId), HasItems<LabelChip>

    data class Space(
        private val itemId: String,
        val spaceItem: SpaceItem,
    ) : MessageItem(itemId)

    /**
     * The base id comes from idAfterSplitting, because messageId is nullable and so cannot fill
     * the non-null id.
     */
    data class Message(
        val messageId: String?,
        val idAfterSplitting: String,
        val name: String,
        val initials: String,
        val imageUrl: String?,
        val dateOfContact: String?,
        val receipt: BadgeItem?,
        val advertId: String?,
        val text: String,
        val declineTemplate: String,
        val isMyOwn: Boolean,
        val userUuid: String?,
        val direction: String?,
        val avatarPlaceholder: Drawable?,
    ) : MessageItem(idAfterSplitting)

    data class ConversationClosed(
        private val itemId: String,
    ) : MessageItem(itemId)
}
