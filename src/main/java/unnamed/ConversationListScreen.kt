package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer

/**
 * The conversation list screen: the screen its handler last built, drawn inside [listPane] so the
 * host can place the list pane.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ConversationListScreen(
    conversationViewModel: ConversationViewModel,
    settingsViewModel: SettingsViewModel,
    alertsViewModel: AlertsViewModel,
    bottomBarViewModel: ObservableViewModel,
    listPane: @Composable (BoxScope, ComposableContent2) -> Unit,
) {
    val owner = LocalLifecycleOwner.current
    val liveData = conversationViewModel.resultLiveData
    var state by remember(conversationViewModel) { mutableStateOf(liveData.value) }
    DisposableEffect(conversationViewModel, owner) {
        val observer = Observer<Any?> { state = it }
        liveData.observe(owner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    val screen = (state as? ScreenUpdate)?.screen ?: return
    val params = remember { ComposeParams(null, null, null, null, null, null, null, null, null, null) }
    Box {
        listPane(this) { ScreenRenderer.render(screen, params, Modifier, null, null, currentComposer, 0, 0) }
    }
}
