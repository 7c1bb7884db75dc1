package unnamed

import android.content.Intent
import java.io.Serializable

/** What the Conversation screen asks its host to do (handled by UiEventConsumer). */
sealed interface ConversationEvent

data class ConversationInfoLoaded(val info: LoadedConversationInfo) : ConversationEvent

data class ConversationShowMessage(val message: String) : ConversationEvent

data class ConversationShowOnboarding(val args: Serializable) : ConversationEvent

data class ConversationConfirmSend(val args: Serializable) : ConversationEvent

data class ConversationShowPermissionsRationale(val args: Serializable) : ConversationEvent

data class ConversationShowOptions(val args: Serializable) : ConversationEvent

data class ConversationOpenAdvert(val args: Serializable) : ConversationEvent

data class ConversationOpenProfile(val args: Serializable) : ConversationEvent

data class ConversationShowLabels(val args: Serializable) : ConversationEvent

data class ConversationShowNotes(val args: Serializable) : ConversationEvent

data class ConversationOpenUrl(val url: String) : ConversationEvent

data class ConversationStartIntent(val intent: Intent) : ConversationEvent

/** The conversation's details as loaded; [hasChanges] when they differ from what the screen shows. */
data class LoadedConversationInfo(val info: com.ralletix.model.business.ConversationInfo, val hasChanges: Boolean)
