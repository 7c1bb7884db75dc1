package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The shape row of the Compose list screens, called with the changed/default flags and the composer. */
object ShapeItems {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun shapeItem(changed: Int, defaults: Int, composer: Composer, item: Shape, modifier: Modifier?) {
        val content: @Composable () -> Unit = { ShapeView(item) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
