package unnamed

/** A row of the conversation screen, told apart by its id. */
interface ConversationItem2 {
    val id: String
}
