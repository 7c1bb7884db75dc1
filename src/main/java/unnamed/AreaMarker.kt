/*
 * Marker carrying only the area id passed at construction.
 */
package unnamed

internal class AreaMarker(val areaId: String) : Marker
