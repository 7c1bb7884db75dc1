package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** A lazy list's item content: draws the list's item at the index, through the owner its kind hands it. */
class ItemContentLambda(val items: List<*>, val owner: Any?, val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index] ?: return
        val params = owner as? ComposeParams
        if (params != null) {
            ItemRenderer.render(item, params, null, composer, 0, 4)
        } else {
            ScreenRenderer.renderSection(item, null, composer, 0, 2)
        }
    }
}
