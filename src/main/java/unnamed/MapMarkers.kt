/*
 * Draws one maps-compose Marker inside the caller's composition. Of the many parameters, only
 * state, icon and onClick reach the Marker.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** Draws a map marker with the maps-compose Marker; the arguments left at their defaults are not passed. */
object MapMarkers {
    /**
     * The composer is the one used to draw. changed, changed1 and defaults are taken but not read.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun marker(
        state: MarkerState,
        contentDescription: String?,
        alpha: Float,
        anchor: Long,
        draggable: Boolean,
        flat: Boolean,
        icon: BitmapDescriptor?,
        infoWindowAnchor: Long,
        rotation: Float,
        snippet: String?,
        tag: Any?,
        title: String?,
        visible: Boolean,
        zIndex: Float,
        onClick: Function1<*, *>?,
        onInfoWindowClick: Function1<*, *>?,
        onInfoWindowClose: Function1<*, *>?,
        onInfoWindowLongClick: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // The click callback is cast to a one-argument function. The marker's click yields its
        // result when that result is a Boolean, otherwise false, and false lets the map run its
        // default click handling.
        val click = onClick as ((Any?) -> Any?)?
        val content: @Composable () -> Unit = {
            Marker(
                state = state,
                icon = icon,
                onClick = { marker: com.google.android.gms.maps.model.Marker -> click?.invoke(marker) as? Boolean ?: false },
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
