// Stand-in for maps-compose's MarkerState: the library's descriptor needs Google's Maven, which no registry
// here serves; only the members the app calls.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng

/** The position of a map marker, as observable state. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}
