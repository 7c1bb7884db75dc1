package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** An image list item has no picture of its own: it draws as a divider between rows. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageItemView(item: ImageItem, imageLoader: DrawableImageLoader) {
    HorizontalDivider()
}
