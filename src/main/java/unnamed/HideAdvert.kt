package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** Hides [advert] from the user's results: the server marks it unsuitable. */
fun AdvertRepository.hideAdvert(advert: AbstractAd): UnsuitableResponse = markUnsuitable(advert)
