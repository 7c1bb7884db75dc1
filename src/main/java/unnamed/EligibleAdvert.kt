package unnamed

import java.io.Serializable

/**
 * Serializable, so advert, mode and list elements must also serialize when written.
 */
class EligibleAdvert constructor(
    val advert: Advert2,
    val mode: ViewMode,
    val advertsEligibleForInterests: List<Advert2>
) : Serializable
