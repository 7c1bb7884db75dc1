package unnamed

import java.io.Serializable

/** Opens the conversations screen with [args]. */
data class ConversationScreenArgs(val args: ConversationArgs) : Serializable
