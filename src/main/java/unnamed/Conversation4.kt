package unnamed

/**
 * One row of the conversation list as its selection actions read it: the thread's ids, the key its
 * auto-reply templates are asked by, and whether it can still be replied to or deleted.
 */
class Conversation4(
    val id: String,
    val userId: String,
    val advertId: String,
    val templateKey: String,
    val isReplied: Boolean,
    val isClosed: Boolean,
    val isDeletable: Boolean,
    /** The thread as the list shows it. */
    val preview: com.ralletix.model.business.ConversationPreview? = null,
)
