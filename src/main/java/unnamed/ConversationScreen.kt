/*
 * Draws the conversation screen from the last value that its handler's LiveData held, observed for
 * as long as the composable stays in the composition. A value that is not a ScreenUpdate draws
 * nothing.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer

/**
 * The conversation screen: draws the screen its handler last built, in the list state of
 * [uiConfig].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ConversationScreen(
    uiConfig: UiConfig,
    conversationViewModel: ConversationViewModel3,
    inboxViewModel: InboxViewModel,
    contactViewModel: ContactViewModel,
    reportViewModel: ReportViewModel,
    blockViewModel: BlockViewModel,
    attachmentLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    onNavRequested: (Int, Any?) -> Unit,
) {
    val handler = conversationViewModel.interactor
    val owner = LocalLifecycleOwner.current
    // Keyed on the handler and seeded with its current value, so the first frame need not wait for
    // a new emission.
    var state by remember(handler) { mutableStateOf(handler.resultLiveData.value) }
    // Reruns when the handler or the lifecycle owner changes, and removing the observer on dispose
    // keeps it from outliving the composable.
    DisposableEffect(handler, owner) {
        val observer = Observer<Any?> { state = it }
        handler.resultLiveData.observe(owner, observer)
        onDispose { handler.resultLiveData.removeObserver(observer) }
    }
    val screen = (state as? ScreenUpdate)?.screen ?: return
    // Remembered per uiConfig, so the renderer gets the same parameters across recompositions.
    val params = remember(uiConfig) { ComposeParams(handler::onClick, null, null, handler::onTextChanged, null, null, uiConfig.listState, null, null, null) }
    ScreenRenderer.Content(screen, params, Modifier)
}
