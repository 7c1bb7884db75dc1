package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.CameraPosition

/** The map camera's position, observable by composition. */
class CameraState(position: CameraPosition) {
    var position: CameraPosition by mutableStateOf(position)
}
