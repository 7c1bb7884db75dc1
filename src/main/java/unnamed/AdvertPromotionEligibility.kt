package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered

/** Whether the advert may be offered a boost promotion: an offered advert the server marks eligible. */
fun AdvertDisplayHelper.isEligible(advert: AbstractAd): Boolean = advert is AdOffered && advert.eligibleForBoost == true
