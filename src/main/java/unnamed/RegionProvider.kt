package unnamed

/**
 * The region the app serves, with the review figures its onboarding shows. The figures are not
 * known to this build and read as zero.
 */
sealed class ServedRegion {
    open fun reviewCount(): Int = 0

    open fun userCount(): Int = 0

    open fun averageRating(): Double = 0.0

    open fun ratingCount(): Int = 0

    open fun fiveStarReviewCount(): Int = 0
}

object UkRegion : ServedRegion()

object UsRegion : ServedRegion()

object FranceRegion : ServedRegion()

object FrenchSpeakingRegion : ServedRegion()

/** Gives the region the app runs for; the app selects the UK. */
object RegionProvider {
    @JvmStatic
    var region: ServedRegion = UkRegion

    @JvmStatic
    fun current(): ServedRegion = region
}
