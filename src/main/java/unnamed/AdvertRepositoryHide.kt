package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** Hides [advert] from the user's results: it is marked unsuitable. */
fun AdvertRepository.hideAdvert(advert: AbstractAd): UnsuitableResponse = markUnsuitable(advert)

/** Shows a hidden [advert] again. */
internal fun AdvertRepository.restoreAdvert(advert: AbstractAd): RemoveAdvertResponse = unmarkUnsuitable(advert)
