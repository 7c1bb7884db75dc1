/*
 * Draws parts of server-driven screens for callers that hold a Composer rather than writing
 * composable code. Forms go through ScreenRenderer.render with their arguments unchanged. The
 * bottom bar builds a composable lambda and invokes it directly with the caller's composer, cast
 * to its compiled (Composer, Int) shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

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

    /** The bar's buttons side by side; a tap hands the button's key to [onClick]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderBottomBar(bar: BottomBarModel, onClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        // The listener is cast once, so it can be called with a button key of any type.
        val click = onClick as Function1<Any?, Any?>
        // The lambda is invoked with changed flags of 0, not the caller's changed value.
        val content: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // Each button is drawn only when the bar has it. With both present, SpaceBetween
                // puts the secondary text button at the start and the primary button at the end.
                bar.secondary?.let { TextButton(onClick = { click(it.key) }) { Text(it.text) } }
                bar.primary?.let { Button(onClick = { click(it.key) }) { Text(it.text) } }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
