package unnamed

/** A label the user can attach to conversations. */
data class ConversationLabel(val id: String, val name: String, val colorId: String?)
