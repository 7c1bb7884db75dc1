package unnamed

import java.io.Serializable

/**
 * Arguments of the conversation screen; usePrimaryNavHost picks the host its destinations open in.
 */
class ConversationArgs(
    val mode: ConversationMode,
    val usePrimaryNavHost: Boolean,
    val threadId: String?,
) : Serializable
