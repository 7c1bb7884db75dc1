/*
 * Map option that carries a single MapType choice.
 */
package unnamed

data class MapTypeOption(val type: MapType) : MapOption
