package unnamed

/** The advert's amenities as checked amenity rows, keyed by their chip state (as toAmenityItems). */
fun AmenitiesViewModel.toLabelledItems(amenities: List<AmenityItem>): ArrayList<AmenityItem2> {
    val list = ArrayList<AmenityItem2>(amenities.size)
    for (item in amenities) {
        val buttonState = item.amenity
        list.add(AmenityItem2(AmenityKey(buttonState), buttonState, true))
    }
    return list
}

val AmenityItem2.isChecked: Boolean get() = flag
