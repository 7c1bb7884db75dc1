package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** The advert details action card's view of an advert's availability and the user's contact with it. */
val AbstractAd.isAvailable: Boolean
    get() = available

val AbstractAd.hasPhone: Boolean
    get() = contactableByPhone

val AbstractAd.isContacted: Boolean
    get() = contacted

val AbstractAd.isInterested: Boolean
    get() = context == AbstractAd.CONTEXT_INTEREST
