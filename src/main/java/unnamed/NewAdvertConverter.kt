package unnamed

import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.offered.AdOffered

/** Converts adverts of the new advert API into the app's offered advert model. */
typealias NewAdvertConverter = AdvertMapper2

fun AdvertMapper2.convert(advert: Any?): AdOffered = AdvertMapper2.mapAdvert(advert as AdvertOffered)

fun AdvertMapper2.Companion.convert(advert: Any?): AdOffered = mapAdvert(advert as AdvertOffered)

fun AdvertMapper2.Companion.convertList(photos: List<Photo>?): ArrayList<Picture>? = mapImages(photos)
