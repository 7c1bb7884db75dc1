/*
 * Wraps a single advert amenity as a details item, printed as Amenity(...).
 */
package unnamed

data class AmenityItem(
    val amenity: AdvertAmenity,
) : DetailsItem {
    override fun toString(): String {
        return "Amenity(amenity=$amenity)"
    }
}
