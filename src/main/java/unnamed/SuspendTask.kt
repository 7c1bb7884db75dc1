package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * A ScreenViewModel3 start-up task; [kind] picks the handler: 8 restores the conversations
 * options draft (or starts one from the sheet's args), 11 shows the email form.
 */
class SuspendTask(val first: Any?, val second: Any?, val completion: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            8 -> {
                val savedState = first as SavedStateHandle
                val viewModel = second as ScreenViewModel3
                val draft = savedState.get<Any>("savedDraft") as ConversationsDraft? ?: ConversationsDraft().apply {
                    // A new sheet opens on what it was opened with: the reply templates, or the filters.
                    when (val args = savedState.get<Any>("args")) {
                        is Payload -> {
                            page = BulkReplyPage
                            @Suppress("UNCHECKED_CAST")
                            bulkReply = BulkReplyDraft(AutoReply, args.advertIds.map { it.toString() }, args.templates as List<ReplyTemplate>)
                        }
                        is BulkReplyArgs -> {
                            page = BulkReplyPage
                            @Suppress("UNCHECKED_CAST")
                            bulkReply = BulkReplyDraft(BulkReply, args.templateKeys, args.templates as List<ReplyTemplate>)
                        }
                        else -> filter = (args as? ConversationsOptionsArgs)?.filter as? ConversationsFilter ?: ConversationsFilter()
                    }
                }
                viewModel.store = draft
                savedState["savedDraft"] = draft
                viewModel.folderState()
            }
            else -> {
                val viewModel = first as ScreenViewModel3
                viewModel.postResult(viewModel.buildEmailForm(null))
            }
        }
    }
}
