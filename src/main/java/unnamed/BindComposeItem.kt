package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** Draws a row's item into the holder's ComposeView with the item renderer. */
fun RecyclerView.ViewHolder.bindComposeItem(item: Any?) {
    (itemView as ComposeView).setContent {
        if (item != null) {
            ItemRenderer.Item(item, ComposeParams(null, null, null, null, null, null, null, null, null, null), null)
        }
    }
}
