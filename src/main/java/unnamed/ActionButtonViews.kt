package unnamed

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** An action button row, called with the composer and the changed/default flags; a click hands back the item. */
object ActionButtonViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun actionButton(item: ActionButtonItem, onClick: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Button(onClick = { onClick(item) }, modifier = modifier ?: Modifier, enabled = item.clickable && !item.loading) {
                Text(item.title.orEmpty())
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
