package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Two buttons side by side, called with the composer and the changed/default flags. */
object TwoButtonsViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun twoButtons(item: TwoButtonsItem, onClick: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { TwoButtonsView(item, onClick) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
