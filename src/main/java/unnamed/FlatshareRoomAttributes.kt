/*
 * Derives flatshare flags from a nullable string attribute map and the room list.
 */
package unnamed

class FlatshareRoomAttributes(
    attributes: Map<String, @JvmSuppressWildcards kotlin.String>?,
    rooms: List<Room>
) : AttributesBase(attributes) {
    val sharedLivingRoom = valueEquals("living_room", "shared")

    /**
     * A null map, or any other furnishings value, leaves all three false.
     */
    val furnished = attributes?.get("furnishings") == "furnished"
    val partFurnished = attributes?.get("furnishings") == "partfurnished"
    val unfurnished = attributes?.get("furnishings") == "unfurnished"

    /**
     * Either true or null, never false.
     */
    val firstRoomShared: Boolean? = if (rooms.firstOrNull()?.isShared() == true) true else null
}
