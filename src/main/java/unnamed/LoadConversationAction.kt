/*
 * Loads a conversation thread for the view model and optionally splits long messages into chunks.
 * It then checks success, refreshes the display status and labels, and picks which adverts to show
 * through filterState. The fetch goes through conversationDao's request params, api and call
 * executor in that order. Advert selection calls singleAdvertDao or advertsDao depending on the
 * branch taken, so it may issue a further request.
 */
package unnamed

import com.ralletix.integration.webservice.exception.LoadConversationException

internal suspend fun ConversationViewModel.loadConversation() {
    // draft.threadId must be set; the !! throws NullPointerException otherwise.
    val map = mapOf(
        "thread_id" to draft.threadId!!,
        "show_deleted_too" to "1"
    )

    val params = conversationDao.requestParams.build(map)
    val instruction = conversationDao.api.getConversation(params)
    conversation = conversationDao.callExecutor.execute(instruction).run {
        if (remoteConfig.getBoolean("split_long_messages", true)) {
            // Long messages are split into chunks, marked with an ellipsis where they continue
            val splitMessages = messages
                .map { message ->
                    val chunks = message.text.splitPreserving()

                    val numChunks = chunks.size
                    // Every chunk gets an id suffixed with its index, even a lone chunk. Message
                    // m1 split in three becomes m1_0 "a…", m1_1 "…b…" and m1_2 "…c"; unsplit, it
                    // becomes m1_0 with its text unchanged.
                    chunks.mapIndexed { index, value ->
                        val newId = "${message.id}_$index"

                        val newMessage = when {
                            numChunks == 1 -> value
                            index == 0 -> value + "…"
                            index == (numChunks - 1) -> "…" + value
                            else -> "…" + value + "…"
                        }

                        message.copy(id = newId, text = newMessage)
                    }
                }
                .flatten()

            withMessages(splitMessages)
        } else {
            this
        }
    }

    // The result is stored in conversation before the success check, so a failed load still
    // replaces it before the exception is thrown.
    val conv = conversation

    if (!conv.isSuccess) {
        throw LoadConversationException(conv.errorCode, conv.errorMessage)
    }

    conv.displayStatus = if (conv.isRead) "read" else conv.status
    labels.clear()
    labels.addAll(conv.labels ?: emptyList())

    val threadSummary = conv.isOfferedAdvert
    val isUnreadThread = threadSummary.not()
    val currentUserId = conv.advertId
    val otherUserId = conv.otherUserId
    val isIncoming = otherUserId == conv.advertOwnerId
    // isOutgoing holds only when the other user owns the advert and that owner is not the
    // session's user; the first two branches below need it, and the rest need its negation.
    val isOutgoing = isIncoming && conv.advertOwnerId != sessionManager.userId()
    val isUserLoggedIn = !isOutgoing
    val user = sessionManager.user
    val totalUniqueMessageCount = user?.uniqueMessageCount ?: 0
    val multipleMessageExchange = totalUniqueMessageCount > 1
    // Elvis binds tighter than ||, so this is true when the count exceeds 1, or when the user is
    // premium with a count above 0; a premium user with count 1 qualifies, a non-premium one does
    // not.
    val isPremiumUser =
        user?.takeIf { it.isPremium }?.let { totalUniqueMessageCount > 0 } ?: false || multipleMessageExchange
    val currentRole = conv.offeredAdvertCount
    val isMultipleRoleExchange = currentRole > 1
    val isSingleRoleExchange = currentRole == 1
    val currentAdvertCount = conv.wantedAdvertCount
    val isMultipleAdvertMatch = currentRole > 0 && currentAdvertCount > 0
    val currentAdvertCountUnmatchedToRole = currentAdvertCount > 0 && currentRole == 0
    val currentAdvertCountUnmatchedToAdverts = currentAdvertCount == 0 && currentRole == 0
    // Choose which advert(s) to show alongside the conversation
    filterState = when {
        threadSummary && isOutgoing -> ConversationAdvertState(
            isFilteredByRole = true,
            advertId = singleAdvertDao.getOfferedAdvert(currentUserId).data,
        )

        isUnreadThread && isOutgoing -> ConversationAdvertState(
            isFilteredByRole = false,
            advertId = singleAdvertDao.getWantedAdvert(currentUserId).data,
        )

        isUserLoggedIn && (currentAdvertCountUnmatchedToRole || currentAdvertCountUnmatchedToAdverts) -> ConversationAdvertState(
            isFilteredByRole = false,
            advertId = advertsDao.getWantedAdverts(otherUserId).items.firstOrNull(),
            isMissingAdvert = isPremiumUser
        )

        isUserLoggedIn && threadSummary && isMultipleAdvertMatch -> ConversationAdvertState(
            isFilteredByRole = false,
            advertId = advertsDao.getWantedAdverts(otherUserId).items.firstOrNull(),
            isMissingAdvert = isPremiumUser
        )

        isUserLoggedIn && isSingleRoleExchange -> ConversationAdvertState(
            advertId = advertsDao.getOfferedAdverts(1, otherUserId).items.firstOrNull(),
            isFilteredByRole = true,
            isMissingAdvert = isPremiumUser,
        )

        isUserLoggedIn && isMultipleRoleExchange -> ConversationAdvertState(
            roleAdverts = advertsDao.getOfferedAdverts(
                3,
                otherUserId,
            ).items,
            isFilteredByRole = true,
            isMissingAdvert = isPremiumUser,
        )

        else -> ConversationAdvertState()
    }
}
