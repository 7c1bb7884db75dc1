package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs the settings screen's handler of [action] (ActionHandlerLambda kind 23), which answers with an effect. */
@Suppress("UNCHECKED_CAST")
fun SettingsViewModel.onEvent(action: SettingsScreenAction) {
    val handler = ActionHandlerLambda(action, this, null, 23) as suspend () -> Any?
    viewModelScope.launch { handler() }
}
