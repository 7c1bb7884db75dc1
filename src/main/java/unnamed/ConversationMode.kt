package unnamed

/**
 * How the conversation screens open.
 */
enum class ConversationMode {
    DEFAULT
}
