package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

/**
 * A panel screen: a header, a body taking the space left and a footer, drawn from its view
 * model's loaded state (the server-driven [UiNode] it holds).
 */
abstract class PanelFragment : Fragment() {
    abstract val viewModel: UiStateModel

    /** The node a loaded state carries; a node itself is its own. */
    open fun nodeOf(state: Any?): UiNode? = state as? UiNode

    @Suppress("UNUSED_PARAMETER")
    fun header(state: Any?, composer: Composer, changed: Int) {
        nodeOf(state)?.topBar?.let { drawItems(it, null, composer) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun body(state: Any?, params: ComposeParams, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val node = nodeOf(state) ?: return
        val content = node.copy(topBar = emptyList(), footer = emptyList())
        ScreenRenderer.render(content, params, modifier, null, null, composer, 64, 24)
    }

    @Suppress("UNUSED_PARAMETER")
    fun footer(state: Any?, composer: Composer, changed: Int) {
        nodeOf(state)?.footer?.let { drawItems(it, null, composer) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun drawItems(items: List<Any?>, modifier: Modifier?, composer: Composer) {
        if (items.isEmpty()) return
        val params = ComposeParams(null, null, null, null, null, null, null, null, null, null)
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                items.forEach { item -> if (item != null) ItemRenderer.Item(item, params, null) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
