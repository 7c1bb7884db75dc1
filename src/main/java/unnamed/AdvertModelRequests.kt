/*
 * Sends advert calls for an AdvertModel. Each call starts from advertParams and adds its own keys.
 * It passes them through toTreeMap to a call made by primary as AdvertRestService, then runs that
 * call on secondary as HttpClient and casts the result.
 */
package unnamed

/** The advert calls of [AdvertRepository] for an advert of the [AdvertModel] family, as its members do for an AbstractAd. */
fun AdvertRepository.advertParams(advert: AdvertModel): LinkedHashMap<String, String> {
    val params = LinkedHashMap<String, String>()
    params["flatshare_id"] = advert.advertId
    params["flatshare_type"] = if (advert is OfferedAdvert) "offered" else "wanted"
    // The featured key is set only when the flag is Y, in any letter case; any other flag, or
    // null, leaves the key out.
    if ("Y".equals(advert.getFeaturedFlag(), ignoreCase = true)) params["featured"] = "1"
    return params
}

fun AdvertRepository.markUnsuitable(advert: AdvertModel): UnsuitableResponse {
    val params = advertParams(advert)
    params["function"] = "unsuitable"
    return (secondary as HttpClient).execute((primary as AdvertRestService).markUnsuitable(toTreeMap(params))) as UnsuitableResponse
}

internal fun AdvertRepository.removeAdvert(advert: AdvertModel): RemoveAdvertResponse {
    val params = advertParams(advert)
    params["function"] = "remove"
    return (secondary as HttpClient).execute((primary as AdvertRestService).removeFromSaved(toTreeMap(params))) as RemoveAdvertResponse
}

fun AdvertRepository.contactByEmail(advert: AdvertModel, message: String): ApiResponse<*> {
    val params = advertParams(advert)
    params["mode"] = "contact"
    params["submode"] = "byemail"
    params["message"] = message
    // Offered adverts go to contactOffered and all others to contactWanted, the same split as
    // flatshare_type.
    val call = if (advert is OfferedAdvert) (primary as AdvertRestService).contactOffered(toTreeMap(params))
    else (primary as AdvertRestService).contactWanted(toTreeMap(params))
    return (secondary as HttpClient).execute(call) as ApiResponse<*>
}
