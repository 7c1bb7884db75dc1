package unnamed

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

/** The registration screen: the screen its registration helper last built. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RegistrationScreen(
    viewModel: RegistrationViewModel,
    termsViewModel: ObservableViewModel,
) {
    val owner = LocalLifecycleOwner.current
    val liveData = viewModel.registrationHelper.stateHolder
    var state by remember(viewModel) { mutableStateOf(liveData.value) }
    DisposableEffect(viewModel, owner) {
        val observer = Observer<Any?> { state = it }
        liveData.observe(owner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    val screen = (state as? ScreenUpdate)?.screen ?: return
    val params = remember { ComposeParams(null, null, null, null, null, null, null, null, null, null) }
    ScreenRenderer.render(screen, params, Modifier, null, null, currentComposer, 0, 0)
}
