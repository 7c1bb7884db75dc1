package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Effects run from a composition. */
object ComposeEffects {
    /** Runs [block] while [key] stays the same; a new key cancels it and runs it again. */
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, key: Any?, block: Any) {
        val effect = block as suspend CoroutineScope.() -> Unit
        val content: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
