package unnamed

import androidx.annotation.ColorRes
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch

/** Composable library calls for callers that hold the composer themselves. */
object ComposeBridges {
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)

    /** `remember { MutableInteractionSource() }`. */
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        call(composer) { remember { MutableInteractionSource() } }

    /** A ripple drawn in a colour resource. */
    @Suppress("UNUSED_PARAMETER")
    fun ripple(@ColorRes color: Int, composer: Composer, changed: Int): Indication =
        call(composer) { ripple(color = colorResource(color)) }

    /** A round clip for an action icon's ripple. */
    fun roundClip(modifier: Modifier): Modifier = modifier.clip(CircleShape)

    /** A click with a ripple (ComposableBlock kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun rippleClickable(modifier: Modifier, onClick: Function0<*>): Modifier =
        ModifierSupport.composed(modifier, NoInspectorInfo, ComposableBlock(null, 0, onClick) as Function3<Modifier, Composer, Int, Modifier>)

    /** A row of a list screen drawn by the item renderer; its clicks go to the screen's event flow. */
    fun item(item: GroupItem2, config: UiConfig, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val onClick: (Any?) -> Unit = { event -> if (event != null) config.scope.launch { config.eventFlow.emit(event) } }
        val params = ComposeParams(onClick, null, null, null, null, null, config.listState, null, null, null)
        ItemRenderer.render(item, params, modifier, composer, changed, defaults)
    }

    /** An icon item drawn as a material icon. */
    @Suppress("UNUSED_PARAMETER")
    fun icon(item: IconItem, modifier: Modifier, contentDescription: String?, composer: Composer, changed: Int, defaults: Int) {
        call(composer) { Icon(painterResource(item.icon), contentDescription ?: item.contentDescription, modifier) }
    }
}
