/*
 * Routes conversation-screen events to view-model work. Most branches either call a
 * ConversationViewModel member or post a ConversationEffect that asks the UI to navigate or show a
 * dialog. handleConversationEvent covers screen actions and navigation, and handleDraftEvent
 * covers the message draft. Both take Any, and events neither one matches fall through with no
 * effect. Draft changes end with buildDraftState, so the edited draft values are rebuilt into
 * state.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ralletix.model.business.advert.offered.AdOffered

/**
 * OpenAdvertEvent always opens the advert as an offer with the info button visible.
 * OpenConversationAdvertEvent instead takes the offer flag from the conversation and always treats
 * the advert as own.
 */
internal suspend fun ConversationViewModel.handleConversationEvent(event: Any) {
    when (event) {
        is OpenOptionsEvent ->
            openDoubleOptionSelection()

        is FirstOptionDialogEvent ->
            postEffect(ConversationEffect.ShowDialog(DialogArgs(FirstOptionDialog, null)))

        is SecondOptionDialogEvent ->
            postEffect(ConversationEffect.ShowDialog(DialogArgs(SecondOptionDialog, null)))

        is MainThreadOptionsEvent -> {
            // Only showOptions runs on Dispatchers.Main; the handler suspends until it returns,
            // then goes back to the caller's context.
            withContext(Dispatchers.Main) {
                showOptions()
            }
        }

        is UndeleteConversationEvent ->
            undeleteConversation()

        is LoadAutoReplyTemplatesEvent ->
            loadAutoReplyTemplates()

        is ShortletQuestionsEvent ->
            handleShortletQuestions()

        is SendMessageEvent ->
            sendMessage(withAdvert = false)

        is OpenConversationAdvertEvent ->
            postEffect(
                ConversationEffect.StartAdvertDetails(
                    AdvertArgs(
                        advertId = conversation.getSession(),
                        isOffer = conversation.isOffered(),
                        isOwnAdvert = true,
                    )
                )
            )

        is OpenOtherUserProfileEvent -> {
            postEffect(
                ConversationEffect.StartProfile(
                    ProfileArgs(
                        conversation.getOtherUserUuid(),
                        conversation.getOtherUserImageUrl(),
                    )
                )
            )
        }

        is OpenSelectedAdvertEvent -> {
            // Assumes filterState holds an Advert: null throws NullPointerException and any other
            // type throws ClassCastException. The advert counts as own when its id equals the
            // conversation's session value.
            val item = filterState.value!! as Advert
            postEffect(
                ConversationEffect.StartAdvertDetails(
                    AdvertArgs(
                        advertId = item.advertId(),
                        isOffer = item is AdOffered,
                        isOwnAdvert = item.advertId() == conversation.getSession(),
                        advertTitle = item.title(),
                    )
                )
            )
        }

        is AddLabelsEvent -> {
            // Records that the labels screen was opened, then starts it with the conversation key,
            // the current message items and the labels.
            analytics.trackLabelStatus(
                LabelStatus.OPENED
            )
            postEffect(
                ConversationEffect.StartAddLabels(
                    LabelsArgs(
                        conversation.getConversationKey(),
                        messageItems,
                        labels,
                    )
                )
            )
        }

        is StartSearchEvent -> {
            // Records that search was opened before posting the effect that starts it for this
            // conversation and other user.
            analytics.trackSearchStatus(
                SearchStatus.OPENED
            )
            postEffect(
                ConversationEffect.StartSearch(
                    SearchArgs(
                        conversation.getConversationKey(),
                        conversation.getOtherUserUuid(),
                    )
                )
            )
        }

        is RemoveLabelEvent ->
            removeLabel(event.label)

        is OpenProfileEvent ->
            postEffect(
                ConversationEffect.StartProfile(
                    ProfileArgs(
                        event.userId,
                        event.imageUrl,
                    )
                )
            )

        is OpenAdvertEvent ->
            postEffect(
                ConversationEffect.StartAdvertDetails(
                    AdvertArgs(
                        advertId = event.advertId,
                        isOffer = true,
                        isAdInfoButtonVisible = true,
                        isOwnAdvert = event.advertId == conversation.getSession(),
                    )
                ),
            )

        is ViewAdvertReportEvent ->
            postEffect(
                ConversationEffect.ViewAdvertReport(
                    event.advertId,
                )
            )

        is LaunchIntentEvent ->
            postEffect(
                ConversationEffect.LaunchIntent(
                    event.intent,
                )
            )
    }
}

/**
 * SendWithAdvertEvent reuses sendMessage with withAdvert true, the counterpart of SendMessageEvent
 * in handleConversationEvent.
 */
internal suspend fun ConversationViewModel.handleDraftEvent(event: Any) {
    when (event) {
        is ClearDraftEvent -> {
            // Takes a local reference so the read and the write of inputState go to the same draft
            // object.
            val draft = draft
            // Re-enables the advert button and requests a text clear; copy keeps every other input
            // field as it was.
            draft.inputState = draft.inputState.copy(
                advertButtonEnabled = true,
                clearText = true,
            )
            // Without this rebuild the cleared input would not reach the draft state.
            buildDraftState()
        }

        is SendWithAdvertEvent ->
            sendMessage(withAdvert = true)

        is NotesChangedEvent -> {
            // Notes are stored on the conversation first, so the rebuild below picks them up.
            conversation.setNotes(event.notes)
            buildDraftState()
        }

        is AutoReplyEvent ->
            sendAutoReply(event.enabled)

        is ConversationDataEvent ->
            updateConversationData(event)
    }
}
