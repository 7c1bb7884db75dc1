package unnamed

/** Identifies an amenity row by the amenity's key. */
data class AmenityIdentifier(val amenity: String) : Identifier
