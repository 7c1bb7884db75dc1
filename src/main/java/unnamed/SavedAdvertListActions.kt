/*
 * Sends the hide, save, unhide and unsave requests for a list advert through the repository's REST
 * service and HTTP client. Each request builds the shared id and type parameters and adds its own
 * function value. It then casts the executed result to that call's response type. The isSuccess
 * extensions expose each response's success flag.
 */
package unnamed

import com.ralletix.model.business.AdvertHiddenRestResponse
import com.ralletix.model.business.AdvertSavedRestResponse
import com.ralletix.model.business.AdvertUnSavedRestResponse

/** The saved adverts list's hide/save/unhide/unsave calls for the list models, as the AbstractAd calls of AdvertRepository do. */
private fun listAdvertParams(advert: AdvertModel): LinkedHashMap<String, String> {
    // A LinkedHashMap keeps insertion order, and each call passes the map through toTreeMap before
    // sending it.
    val params = LinkedHashMap<String, String>()
    params["flatshare_id"] = advert.advertId
    // Any advert that is not an OfferedAdvert is sent as wanted.
    params["flatshare_type"] = if (advert is OfferedAdvert) "offered" else "wanted"
    return params
}

fun AdvertRepository.hide(advert: AdvertModel): AdvertHiddenRestResponse {
    val params = listAdvertParams(advert)
    params["function"] = "unsuitable"
    return (secondary as HttpClient).execute((primary as AdvertRestService).markUnsuitable(toTreeMap(params))) as AdvertHiddenRestResponse
}

fun AdvertRepository.save(advert: AdvertModel): AdvertSavedRestResponse {
    val params = listAdvertParams(advert)
    params["function"] = "add"
    return (secondary as HttpClient).execute((primary as AdvertRestService).addToSaved(toTreeMap(params))) as AdvertSavedRestResponse
}

fun AdvertRepository.unhide(advert: AdvertModel): AdvertUnSavedRestResponse {
    val params = listAdvertParams(advert)
    params["function"] = "remove"
    // Unhide uses the same remove call as unsave; only this hidden-context parameter tells them
    // apart.
    params["context"] = com.ralletix.model.business.advert.AbstractAd.CONTEXT_HIDDEN
    return (secondary as HttpClient).execute((primary as AdvertRestService).removeFromSaved(toTreeMap(params))) as AdvertUnSavedRestResponse
}

fun AdvertRepository.unsave(advert: AdvertModel): AdvertUnSavedRestResponse {
    val params = listAdvertParams(advert)
    params["function"] = "remove"
    return (secondary as HttpClient).execute((primary as AdvertRestService).removeFromSaved(toTreeMap(params))) as AdvertUnSavedRestResponse
}

fun AdvertHiddenRestResponse.isSuccess(): Boolean = success

fun AdvertUnSavedRestResponse.isSuccess(): Boolean = success

fun AdvertSavedRestResponse.isSuccess(): Boolean = success
