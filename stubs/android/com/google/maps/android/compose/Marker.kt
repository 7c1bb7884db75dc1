// Stand-in for maps-compose's Marker: the markers are drawn by the Maps SDK's renderer inside a map, which
// the app does not have here, so this draws nothing; only the parameters the app passes.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.BitmapDescriptor

/** A map marker at [state]'s position; [onClick] answers whether the click was handled. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun Marker(
    state: MarkerState = MarkerState(),
    icon: BitmapDescriptor? = null,
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { false },
) {
}
