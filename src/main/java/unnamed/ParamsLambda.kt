package unnamed

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

/** The scaffold's snackbar slot for a screen drawn with [params]; kind 0 is the only kind. */
class ParamsLambda(val params: ComposeParams, val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            SnackbarHost(remember { SnackbarHostState() })
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
