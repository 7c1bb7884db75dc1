/*
 * Serializable bundle of an advert, its view mode, and the adverts eligible for interests.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd
import java.io.Serializable

class EligibleAdvert constructor(
    val advert: AbstractAd,
    val mode: ViewMode,
    val advertsEligibleForInterests: List<AbstractAd>
) : Serializable
