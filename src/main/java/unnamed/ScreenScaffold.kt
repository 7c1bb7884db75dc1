/*
 * Adapts slots passed as untyped objects to Material3's Scaffold. Each non-null slot is cast to a
 * (Composer, Int) function and called with the current composer. The whole body is then invoked as
 * a (Composer, Int) function on the given composer. Only the modifier, the four slots, the
 * container colour and the content reach Scaffold; the other arguments are not read.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The Material scaffold, called with its slots as composable lambda objects; unset slots keep their defaults. */
object ScreenScaffold {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun scaffold(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Color,
        contentColor: Long,
        contentWindowInsets: Any?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // A null slot becomes an empty composable. A non-null slot must be a (Composer, Int)
        // function, or the cast fails when Scaffold draws that slot.
        val slot: (Any?) -> @Composable () -> Unit = { lambda ->
            { (lambda as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0) }
        }
        // The content slot gets the scaffold's inner padding as its first argument, and a null
        // content leaves the body empty. Calling body through the cast relies on a composable
        // lambda being callable as a (Composer, Int) function.
        val body: @Composable () -> Unit = {
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                containerColor = containerColor,
            ) { padding -> (content as ((PaddingValues, Composer, Int) -> Any?)?)?.invoke(padding, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
