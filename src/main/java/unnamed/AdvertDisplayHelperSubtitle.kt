package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/** The line under an advert's title: where an offered room is, what a wanted advertiser searches for. */
fun AdvertDisplayHelper.getSubtitle(advert: AbstractAd): String =
    if (advert is AdOffered) inAreaText(advert) else wantedTitle(advert as AdWanted)
