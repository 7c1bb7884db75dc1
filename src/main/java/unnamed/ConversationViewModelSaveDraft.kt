package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The messages being typed, by conversation thread, kept while the app runs. */
object ConversationDrafts {
    private val texts = ConcurrentHashMap<String, String>()

    fun put(threadId: String, text: String?) {
        if (text.isNullOrEmpty()) texts.remove(threadId) else texts[threadId] = text
    }

    fun get(threadId: String): String? = texts[threadId]
}

/** Keeps the message being typed with its conversation, so it is there when the conversation opens again. */
fun ConversationViewModel.saveDraft() = ConversationDrafts.put(conversation.threadId, draft.messageInput.text)
