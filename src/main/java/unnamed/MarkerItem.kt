/*
 * Pairs a Google Maps MarkerOptions with its ActivityResult key.
 */
package unnamed

import com.google.android.gms.maps.model.MarkerOptions

data class MarkerItem(
  val key: ActivityResult,
  val markerOptions: MarkerOptions
)
