package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** Shows [advert] in searches again: takes it off the user's unsuitable (hidden) adverts. */
internal fun AdvertRepository.unmarkUnsuitable(advert: AbstractAd): RemoveAdvertResponse {
    val params = advertParams(advert)
    params["function"] = "remove"
    params["context"] = AbstractAd.CONTEXT_HIDDEN
    val call = (primary as AdvertRestService).removeFromSaved(toTreeMap(params))
    return (secondary as HttpClient).execute(call) as RemoveAdvertResponse
}
