/*
 * Extensions on AdvertDisplayHelper and AdWanted that give the texts and icon a wanted advert
 * shows. Each one hands off to an existing helper or getter.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.Advertiser
import com.ralletix.model.business.advert.wanted.AdWanted

/** The wanted advert's about me texts, from the advert display helper. */
fun AdvertDisplayHelper.profileSummary(advert: AdWanted): String = describeAdvertiser(advert.advertiser)

/**
 * Forwards to the static displayName of AdvertDisplayHelper.
 */
fun AdvertDisplayHelper.displayName(advertiser: Advertiser): String? = AdvertDisplayHelper.displayName(advertiser)

/**
 * The type of stay is the days-available text.
 */
fun AdvertDisplayHelper.typeOfStay(advert: AbstractAd): String? = daysAvailableText(advert)

fun AdvertDisplayHelper.typeOfStayIcon(advert: AbstractAd): Int = AdvertDisplayHelper.daysAvailableIcon(advert)

val AdWanted.interests: String
    get() = getInterests()
