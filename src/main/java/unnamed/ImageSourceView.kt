/*
 * Composes an image row by loading a URL through Coil's app-wide loader inside produceState,
 * drawing nothing until the bitmap arrives.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest

/** An image row: a URL image is loaded with the app's image loader and drawn the row's width once loaded. */
@Composable
fun ImageSourceView(item: ImageSource) {
    // Any source other than a URL image draws nothing.
    val url = (item as? UrlImageSource)?.url ?: return
    val context = LocalContext.current
    // Keyed on url, so a new URL restarts the load.
    val image by produceState<ImageBitmap?>(null, url) {
        val request = ImageRequest.Builder(context).data(url).crossfade(item.crossfade).build()
        // A failed load gives a null drawable, so image stays null and nothing is drawn.
        value = Coil.imageLoader(context).execute(request).drawable?.toBitmap()?.asImageBitmap()
    }
    image?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxWidth()) }
}
