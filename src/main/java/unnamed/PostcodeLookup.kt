package unnamed

/** Turns coordinates into a postcode and a query into place suggestions, through the location API. */
typealias PostcodeLookup = LocationDao

/** The postcode at the coordinates; null when the server finds none. */
fun LocationDao.lookup(latitude: Double, longitude: Double): PostcodeResult? {
    val response = locationRepository.getLocationByCoordinates(latitude, longitude)
    return if (response.failed) null else PostcodeResult(response.postcode, response.errorCode)
}

fun LocationDao.suggestions(query: String): LocationSearchResponse = locationRepository.searchLocations(query)

fun LocationSearchResponse.items(): List<PostAdArea> = getResults()
