/*
 * Declares the one-off requests the conversation list sends to its host. The interface is sealed,
 * so a when over these requests can cover every case.
 */
package unnamed

import java.io.Serializable

/** What the ConversationList screen asks its host to do (handled by UiEventConsumer). */
sealed interface ConversationListEvent

/**
 * Requests that open another screen carry a serializable payload for that screen.
 */
data class ConversationListShowOptions(val args: Serializable) : ConversationListEvent

/**
 * Requests with no payload are singletons, so one instance serves every send.
 */
object ConversationListShowInboxOnboarding : ConversationListEvent

object ConversationListShowUpgradeOnboarding : ConversationListEvent

object ConversationListPlaceAdvert : ConversationListEvent

data class ConversationListShowMessage(val message: String) : ConversationListEvent

data class ConversationListOpenConversation(val args: Serializable) : ConversationListEvent

data class ConversationListOpenProfile(val args: Serializable) : ConversationListEvent

object ConversationListClose : ConversationListEvent
