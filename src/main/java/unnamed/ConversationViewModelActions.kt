package unnamed

/**
 * A tap on an item of the conversation screens: Send sends the message typed, or first asks the
 * host to warn about the link it holds; Add label asks the host to open the labels sheet; Notes asks the host to open the notes sheet on the thread's
 * notes; Auto reply loads the templates for the sheet; Restore undeletes the conversation; the advert
 * row asks the host to open the advert's details, the user tile the other user's profile; a link in a
 * message asks the host to open it (in the app's web view for the site's own pages);
 * any other key goes to the screen as an event.
 */
fun ConversationViewModel.onClick(item: Any?) = when (val value = (((item as? ActivityResult)?.data ?: item) as? ItemKey)?.value) {
    SendKey -> externalLink(draft.messageInput.text)?.let { emit(ConversationConfirmSend(ExternalLinksArgs(it))) } ?: send()
    AddLabelKey -> emit(ConversationShowLabels(LabelsBottomSheetArgs(conversation.threadId)))
    NotesKey -> emit(ConversationShowNotes(NoteArgs(conversation.notes.orEmpty())))
    AutoReplyKey -> launchInScope { loadAutoReplyTemplates() }
    RestoreKey -> launchInScope { undeleteConversation() }
    AdvertKey -> filterState.advert?.let { advert ->
        emit(ConversationOpenAdvert(AdvertArgs("conversation", advert.id, false, advert is com.ralletix.model.business.advert.offered.AdOffered, null, false, false, false)))
    }
    UserKey -> emit(ConversationOpenProfile(ConversationIntent(conversation.userId, conversation.otherUserImageUrl, "Conversation", null)))
    is IntentAction -> emit(ConversationStartIntent(value.intent))
    is OpenWebViewAction -> emit(ConversationOpenUrl(value.url))
    else -> postInfo(item)
}

/** Deletes the open conversation (once the user has confirmed it). */
fun ConversationViewModel.delete() = launchInScope { deleteConversation() }

/** The message being typed changed: the draft keeps the new text and the screen is drawn again. */
@Suppress("UNUSED_PARAMETER")
fun ConversationViewModel.onTextChanged(item: Any?, text: String) {
    draft.messageInput = draft.messageInput.copy(text = text)
    launchInScope { buildDraftState() }
}

/** Focus moves are not kept by the conversation screens. */
@Suppress("UNUSED_PARAMETER")
fun ConversationViewModel.onFocusChanged(item: Any?, focused: Boolean) = Unit

/** The message field's state, as the draft holds it. */
val ConversationViewModel.inputState: MessageInputState get() = draft.messageInput

/** The conversation screens keep no list position of their own; the renderer uses its default. */
val ConversationViewModel.listState: Any? get() = null

/** Pull to refresh: loads the conversation again. */
fun ConversationViewModel.pullRefresh() = launchInScope { openConversation() }

/** The end of the list was reached: a conversation is loaded whole, so there is no further page. */
fun ConversationViewModel.loadMore() = Unit

/** The first web link in [text], which the external-links warning names before the message goes. */
private fun externalLink(text: String?): String? =
    text?.let { android.util.Patterns.WEB_URL.matcher(it) }?.takeIf { it.find() }?.group()
