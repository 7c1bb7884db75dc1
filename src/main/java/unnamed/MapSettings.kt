/*
 * Two PinFormat values for a map, Serializable so instances can go through Java serialization.
 */
package unnamed

import java.io.Serializable

data class MapSettings(val pinsFormat: PinFormat, val type: PinFormat) : Serializable
