package unnamed

/** One amenity of an advert: its icon and text. */
data class AdvertAmenity(val icon: Int, val text: String?)
