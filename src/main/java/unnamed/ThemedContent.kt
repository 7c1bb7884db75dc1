/*
 * Draws the fragment's current server-driven screen at full size with the handler's params, as a
 * composable body given a composer and changed flags.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A themed screen's content: draws the screen its fragment hands over, with the screen's handler. */
class ThemedContent(val fragment: Any, val kind: Int, val handler: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The masked changed value 2 marks unchanged inputs, and the whole group is skipped if the
        // composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With no screen nothing is drawn; a handler that is not a ComposeParams gets all-null
        // params.
        val screen = (fragment as? ScreenSource)?.currentScreen() ?: return
        val params = handler as? ComposeParams ?: ComposeParams(null, null, null, null, null, null, null, null, null, null)
        ScreenRenderer.render(screen, params, Modifier.fillMaxSize(), null, null, composer, 64, 24)
    }
}
