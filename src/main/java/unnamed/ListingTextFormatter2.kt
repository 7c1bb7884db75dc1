package unnamed

/** The wanted advert's age and stay texts: the listing text formatter. */
typealias ListingTextFormatter2 = ListingTextFormatter

fun ListingTextFormatter.ageRangeText(min: Int?, max: Int?): String = formatAgeRange(min, max)

fun ListingTextFormatter.stayLengthText(min: Int?, max: Int?): String = formatDurationRange(min, max)
