package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R

/**
 * The add-image row: its avatar when it is a URL image (loaded with [imageLoader]), its label, and
 * the add button; a click on the button hands back the row's button.
 */
@Composable
fun AddImageView(item: AddImageItem, imageLoader: DrawableImageLoader, onClick: (Any?) -> Unit) {
    val url = ((item.avatar as Any) as? UrlImageSource)?.url
    val avatar by produceState<ImageBitmap?>(null, url) {
        value = url?.let { imageLoader.loadBitmapOrNull(it)?.asImageBitmap() }
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        avatar?.let { Image(it, contentDescription = null, modifier = Modifier.size(48.dp)) }
        Text(item.label.content, Modifier.weight(1f))
        IconButton(onClick = { onClick(item.button) }) {
            Icon(painterResource(R.drawable.ic_camera), contentDescription = null)
        }
    }
}
