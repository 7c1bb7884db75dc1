package unnamed

/** What the ConversationsOptions screen asks its host to do (handled by UiEventConsumer). */
sealed interface ConversationsOptionsEvent

object ConversationsOptionsClose : ConversationsOptionsEvent

data class ConversationsOptionsShowMessage(val message: String) : ConversationsOptionsEvent

data class ConversationsOptionsConversationAction(val action: Any) : ConversationsOptionsEvent

data class ConversationsOptionsListAction(val action: Any) : ConversationsOptionsEvent

data class ConversationsOptionsLabelsAction(val action: Any) : ConversationsOptionsEvent
