/*
 * Immutable amenity entry whose equality compares id, sideBorder and item, and whose hashCode is
 * built from the same three fields, so equal entries hash alike.
 */
package unnamed

class CoLiveAmenity(
    id: AmenityIdentifier,
    val sideBorder: Boolean,
    val item: GroupItem2,
) : Identifiable2 {
    override val id: Identifier = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoLiveAmenity) return false

        val amenity = other
        val otherId = amenity.id
        if (id != otherId) return false
        if (sideBorder != amenity.sideBorder) return false
        if (item != amenity.item) return false

        return true
    }

    override fun hashCode(): Int {
        val prefixHash = StringUtils2.addBooleanHash(id.hashCode() * 31, 31, sideBorder)
        return item.hashCode() + prefixHash
    }

    override fun toString(): String = "CoLiveAmenity(id=$id, sideBorder=$sideBorder, item=$item)"
}
