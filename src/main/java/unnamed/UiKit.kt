/*
 * Gathers resource string lookup and item rendering so compose screens reach both through one
 * object.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Texts and components of the compose screens. */
object UiKit {
    fun string(context: Context, id: Int): String = context.getString(id)

    /**
     * Hands every argument, including the composer and its changed and defaults flags, unchanged
     * to ItemRenderer.render.
     */
    fun renderComponent(component: Any, handler: ComposeParams, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        ItemRenderer.render(component, handler, modifier, composer, changed, defaults)
}
