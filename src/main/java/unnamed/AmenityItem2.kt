package unnamed

/**
 * An amenity row of the amenities screen: [key] identifies the row, [buttonState] is the chip it
 * shows, and [flag] marks it as selected.
 */
data class AmenityItem2(
    val key: AmenityKey,
    val buttonState: Any?,
    val flag: Boolean,
) : DetailsItem
