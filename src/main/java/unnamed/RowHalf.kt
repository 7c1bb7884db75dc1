package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** One half of a two-item row. */
object RowHalf {
    /** Draws [item] as its text; a tap hands the item to [onClick]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun Item(item: Any?, onClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val text = if (item is ClickableListItem) item.title else item?.toString()
        Text(text.orEmpty(), modifier.clickable { (onClick as (Any?) -> Any?)(item) })
    }
}
