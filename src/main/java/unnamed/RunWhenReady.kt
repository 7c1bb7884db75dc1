package unnamed

import com.ralletix.ui.screen.ConversationListFragment

/** Hands [action] to the app's analytics listeners once they are reached, off the main thread. */
@Suppress("UnusedReceiverParameter")
fun ConversationListFragment.runWhenReady(action: (AnalyticsListener) -> Unit) = AnalyticsEventBus.dispatch(action)
