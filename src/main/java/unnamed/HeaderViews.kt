package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ralletix.spareroomuk.R

/** Header rows of the Compose list screens, called with the composer and the changed/default flags. */
object HeaderViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun closeableHeader(
        item: CloseableHeaderItem,
        onClose: () -> Unit,
        modifier: Modifier?,
        colors: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { CloseableHeader(item, onClose, modifier ?: Modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The title, then the close button at the end of the row. */
    @Composable
    fun CloseableHeader(item: CloseableHeaderItem, onClose: () -> Unit, modifier: Modifier) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(item.title.text.orEmpty(), Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}
