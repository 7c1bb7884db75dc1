package unnamed

/** The key of an amenity row; it wraps the row's button state, so equal states give equal keys. */
data class AmenityKey(val buttonState: Any?)
