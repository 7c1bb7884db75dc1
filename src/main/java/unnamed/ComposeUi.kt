package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Drawing helpers of the server-driven screens. */
object ComposeUi {
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** A form screen is drawn like any other screen, item by item. */
    fun renderForm(
        screen: Any?,
        handler: ComposeParams,
        modifier: Modifier?,
        itemFilter: ((GroupItem2) -> Any?)?,
        onScroll: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ScreenRenderer.render(screen, handler, modifier, itemFilter, onScroll, composer, changed, defaults)
}
