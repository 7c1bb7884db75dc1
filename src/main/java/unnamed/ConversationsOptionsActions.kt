package unnamed

import com.ralletix.model.business.Label
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.withContext

/** Conversation: an auto-reply went out from the options sheet; [enabled] when its conversation was deleted after sending. */
data class AutoReplyEvent(val enabled: Boolean)

/** Inbox: a bulk reply went out from the options sheet; [closed] when its conversations were deleted after sending. */
data class BulkReplySent(val closed: Boolean)

/**
 * A tap on the conversations options sheet: Folder opens the folders and Label the user's labels,
 * the one chosen there goes back to the filters with it, Apply hands the filters to the list; a template chosen, the
 * delete-after-sending switch and Send act on the reply; Close goes back from a sub-page, or
 * closes the sheet.
 */
fun ScreenViewModel3.onOptionsClick(item: Any?) {
    val draft = store as ConversationsDraft
    when (val key = (item as? ActivityResult)?.data ?: item) {
        CloseOptions -> if (draft.page == FoldersPage || draft.page == LabelsPage) showFilters() else postInfo(ConversationsOptionsClose)
        FolderFilterClicked -> {
            draft.page = FoldersPage
            folderState()
        }
        is FolderSelected -> {
            draft.filter = draft.filter!!.copy(folder = key.value as MessageFolder)
            showFilters()
        }
        LabelFilterClicked -> runConversationsTask { openLabels() }
        is LabelSelected -> {
            draft.filter = draft.filter!!.copy(label = key.label as Label?)
            showFilters()
        }
        ApplyFiltersClicked -> applyFilters()
        is TemplateSelected -> {
            val reply = bulkReplyDraft()
            reply.selectedTemplate = reply.templates.first { it.id == key.id }
            folderState()
        }
        DeleteAfterSendingToggled -> {
            val reply = bulkReplyDraft()
            reply.deleteAfterSending = !reply.deleteAfterSending
            folderState()
        }
        SendReplyClicked -> runConversationsTask { sendReply() }
    }
}

/** Opens the labels page on the labels the user has made, loaded as the conversation's labels sheet loads them (ProfileApi.getLabels). */
private suspend fun ScreenViewModel3.openLabels() {
    val draft = store as ConversationsDraft
    val builder = provider as ConversationsOptionsBuilder
    runCatching { withContext(CoroutineDispatchers.background) { builder.userDao.run { caller.execute(api.getLabels(builder.sessionManager.userId()!!)).labels.orEmpty() } } }
        .onSuccess { draft.labels = it; draft.page = LabelsPage; folderState() }
        .onFailure { postInfo(ConversationsOptionsShowMessage(builder.errorMapper.map(it).message)) }
}

/**
 * Sends the chosen template to the reply's recipients through the message dao, deleting their
 * conversations after sending when asked; the screen that opened the sheet then hears of it.
 */
private suspend fun ScreenViewModel3.sendReply() {
    val reply = bulkReplyDraft()
    reply.isSending = true
    folderState()
    val result = runCatching {
        withContext(CoroutineDispatchers.background) {
            (helper as MessageDao).sendMessage(reply.recipients, reply.selectedTemplate!!.id, reply.deleteAfterSending)
        }
    }
    reply.isSending = false
    if (result.getOrNull()?.isSuccess == true) {
        postInfo(
            if (reply.type is BulkReply) ConversationsOptionsListAction(BulkReplySent(reply.deleteAfterSending))
            else ConversationsOptionsConversationAction(AutoReplyEvent(reply.deleteAfterSending)),
        )
    } else {
        folderState()
        postInfo(ConversationsOptionsShowMessage((provider as ConversationsOptionsBuilder).getString(R.string.failedToSend)))
    }
}
