package unnamed

/** Builds the min/max age pairs of adverts and flatmate preferences. */
object AgeRanges {

    fun of(minAge: Int?, maxAge: Int?): AgeRange<Int?, Int?> = AgeRange(minAge, maxAge)

    fun from(minAge: Int?, maxAge: Int?): AgeRange<Int?, Int?> = of(minAge, maxAge)

    /** Ages saved as text; a blank or non-numeric bound becomes null. */
    fun parse(minAge: Any?, maxAge: Any?): AgeRange<Int?, Int?> =
        of(minAge?.toString()?.trim()?.toIntOrNull(), maxAge?.toString()?.trim()?.toIntOrNull())

    /** The pair with the smaller age first, so a minimum above the maximum swaps the two. */
    fun ordered(minAge: Int?, maxAge: Int?): AgeRange<Int?, Int?> =
        if (minAge != null && maxAge != null && minAge > maxAge) of(maxAge, minAge) else of(minAge, maxAge)

    fun normalize(minAge: Int?, maxAge: Int?): AgeRange<Int?, Int?> = ordered(minAge, maxAge)
}
