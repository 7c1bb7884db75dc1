package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Draws a drawer's content. */
object DrawerViews {
    /** Each item in order; a tap on an item goes to [onClick]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun content(drawer: DrawerContent, onClick: Function1<*, *>?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val params = ComposeParams(onClick, null, null, null, null, null, null, null, null, null)
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                for (item in drawer.items) ItemRenderer.Item(item, params, null)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
