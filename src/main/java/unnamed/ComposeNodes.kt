package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Plain layout rows of the Compose list screens, called with the composer and the changed/default flags. */
object ComposeNodes {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun spaceItem(item: SpaceItem, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Spacer((modifier ?: Modifier).height(item.height.dp)) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
