/*
 * Holds the snapshot state for one map marker: its position, its drag state (which starts at END)
 * and the Marker it is bound to. setMarker binds or clears the Marker, and a second Marker cannot
 * be bound while one is held. The companion builds a shared default configuration once, when the
 * class is first loaded.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerStateHolder(position: LatLng) {
    val positionState: SnapshotValue<LatLng> = Flow2.stateOf(position, StatePolicy.DEFAULT)
    val anchorState: SnapshotValue<MarkerDragState?> = Flow2.stateOf(MarkerDragState.END, StatePolicy.DEFAULT)
    val markerState: SnapshotValue<Marker?> = Flow2.stateOf(null, StatePolicy.DEFAULT)

    /**
     * Null to null does nothing. Marker to marker throws. Any other case, bind or clear, writes
     * the new value, so the caller must clear with null before binding another Marker.
     */
    fun setMarker(marker: Marker?) {
        if (markerState.value == null && marker == null) {
            return
        }
        if (markerState.value != null && marker != null) {
            throw IllegalStateException("MarkerState may only be associated with one Marker at a time.")
        }
        markerState.value = marker
    }

    companion object {
        @JvmField
        val DEFAULT_CONFIG: UrgentInfoBinding

        /**
         * Runs once, on first use of the class, and assigns DEFAULT_CONFIG from the two default
         * objects.
         */
        init {
            val first = SmartTransaction.DEFAULT
            val second = MarkerStateDefaults.DEFAULT
            UrgentInfoBindings.DEFAULT
            DEFAULT_CONFIG = UrgentInfoBinding(7, first, second, false)
        }
    }
}
