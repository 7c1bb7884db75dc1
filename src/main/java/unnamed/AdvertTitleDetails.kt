package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered

/** The details an advert's title is made from: the advert itself. */
fun AbstractAd.getDetails(): AbstractAd = this

/** An offered advert's details. */
typealias OfferedAdvertDetails = AdOffered

/** An offered advert without a title of its own gets one built from its property. */
val AdOffered.useCustomTitle: Boolean get() = title.isBlank()

fun AdvertDisplayHelper.buildTitle(details: AdOffered): String = offeredTitle(details)

fun AbstractAd.getTitle(): String = title
