package unnamed

import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd

/** The advert's first photo, or null when it has none. */
val AbstractAd.photo: Picture?
    get() = photos.firstOrNull()
