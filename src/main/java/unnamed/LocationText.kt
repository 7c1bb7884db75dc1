package unnamed

/** The postcode and country of [location] as one line, e.g. "SW1A 1AA, GB"; blank parts are left out. */
fun AdvertRepository.locationText(location: PostcodeResult): String =
    listOf(location.postcode(), location.country()).filter { it.isNotBlank() }.joinToString(", ")
