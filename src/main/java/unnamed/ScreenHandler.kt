package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows a screen's messages in its snackbar host, from the composition's coroutine scope. */
class ScreenHandler(
    val hostState: SnackbarHostState,
    val scope: CoroutineScope,
    val environment: Any?,
) {
    fun showMessage(text: String) {
        scope.launch { hostState.showSnackbar(text) }
    }
}
