package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** An advert is active while it is live. */
val AbstractAd.isActive: Boolean
    @JvmName("isActiveAdvert") get() = isLive

fun AbstractAd.isActive(): Boolean = isLive
