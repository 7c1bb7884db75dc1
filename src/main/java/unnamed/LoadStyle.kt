package unnamed

import android.content.Context
import androidx.annotation.RawRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

/** Loads the map style JSON from the raw resource and applies it to [map]. */
suspend fun ComponentDispatcher.loadStyle(context: Context, map: GoogleMap, @RawRes styleRes: Int) {
    fetchAndDeliver(context, object : TabContentCallback {
        override fun onLoaded(content: Any?) {
            map.setMapStyle(content as? MapStyleOptions ?: MapStyleOptions(content as String))
        }
    }, styleRes)
}
