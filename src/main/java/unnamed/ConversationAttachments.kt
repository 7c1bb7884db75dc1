package unnamed

import android.net.Uri

/** Sends the photos the user picked to the open conversation, then shows the conversation again. */
fun ConversationViewModel3.uploadPhotoAttachments(uris: List<Uri>) {
    if (uris.isEmpty()) return
    val resolver = getApplication<android.app.Application>().contentResolver
    val conversation = interactor
    conversation.pendingAttachments.addAll(uris)
    conversation.launchInScope {
        runCatching {
            uris.forEachIndexed { index, uri ->
                // a photo whose selection was cancelled is not sent
                if (!conversation.pendingAttachments.remove(uri)) return@forEachIndexed
                val bytes = kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
                    resolver.openInputStream(uri)?.use { it.readBytes() }
                } ?: return@forEachIndexed
                kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
                    conversation.messageDao.uploadAttachment(conversation.conversation.threadId, "photo$index.jpg", bytes)
                }
            }
        }.onFailure { conversation.showError(it) }
        conversation.openConversation()
    }
}

/** Loads the first page of the conversation list; the progress shows unless the view opens from the list. */
class ConversationReloader(private val delegate: ConversationDelegate) {
    fun load(fromList: Boolean) = delegate.launchTask {
        if (!fromList) delegate.showLoading()
        delegate.loadConversations(true)
    }
}

val ConversationListViewModel.listLoader: ConversationReloader get() = ConversationReloader(conversationDelegate)
