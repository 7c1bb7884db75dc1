package unnamed

/** A wanted advert's amenities, keyed by amenity name; a missing map has none. */
class AmenityMap(amenities: Map<String, String?>?) {
    val amenities: Map<String, String?> = amenities.orEmpty()
}
