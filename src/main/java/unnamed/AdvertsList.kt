/*
 * Renders the adverts flow as a sized lazy list: each row shows the advert's toString() text and
 * hands that advert to onAdvertClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import kotlinx.coroutines.flow.StateFlow

/** The adverts the state holds (a list), one row each, in a list of the given size. */
@Composable
fun AdvertsList(adverts: StateFlow<*>, width: Dp, height: Dp, onAdvertClick: (Any?) -> Unit) {
    // Any value that is not a list, null included, shows as an empty list.
    val items = adverts.collectAsState().value as? List<*> ?: emptyList<Any?>()
    // The list takes exactly the given width and height.
    LazyColumn(Modifier.size(width, height)) {
        // One row per element, in list order; a new list from the flow redraws the rows.
        items(items) { advert ->
            ListItem(
                headlineContent = { Text(advert.toString()) },
                modifier = Modifier.clickable { onAdvertClick(advert) },
            )
        }
    }
}
