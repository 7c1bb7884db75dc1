/*
 * Requests from MainViewModel to the main activity. Object events carry no data; the others carry
 * Serializable args or a message text.
 */
package unnamed

import java.io.Serializable

/**
 * What [MainViewModel] asks the main activity to do; [MainActivityObserver2] carries it out.
 */
sealed interface MainEvent

/**
 * MainViewModel sets args to a ConversationInfo for one conversation, or null for the conversation
 * list.
 */
class OpenConversations(val args: Serializable?) : MainEvent

class OpenAccount(val args: Serializable?) : MainEvent

object OpenPostAd : MainEvent

class StartPostAdvert(val args: Serializable?) : MainEvent

class OpenHome(val args: Serializable?) : MainEvent

class OpenNavHost(val args: Serializable?) : MainEvent

object RefreshSettings : MainEvent

class ShowBasicProfile(val args: Serializable?) : MainEvent

class ShowMessage(val message: String) : MainEvent

object RequestNotificationPermission : MainEvent

class StartOneTap(val args: Serializable?) : MainEvent

object FinishActivity : MainEvent
