package unnamed

import java.io.Serializable

/**
 * Arguments of the conversation screen; usePrimaryNavHost picks the host its destinations open in.
 */
class ConversationArgs(
    val mode: ConversationMode,
    val usePrimaryNavHost: Boolean,
    val threadId: String?,
) : Serializable {
    /** Whether the thread opened is in the archive. */
    var isArchived: Boolean = false

    /** Opens one thread ([threadId], archived or not) from a launch. */
    constructor(isArchived: Boolean, threadId: String?) : this(ConversationMode.DEFAULT, true, threadId) {
        this.isArchived = isArchived
    }
}
