package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs the settings screen's handler of [action] (ActionHandlerLambda kind 23), which answers with an effect;
 * what a closed sheet hands back (MessageFeedback) is shown by kind 24, and a plain close (PlainFeedback) shows nothing.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsViewModel.onEvent(action: Any?) {
    if (action is SettingsEvent) return
    val handler = ActionHandlerLambda(action, this, null, if (action is SettingsResult) 24 else 23) as suspend () -> Any?
    viewModelScope.launch { handler() }
}
