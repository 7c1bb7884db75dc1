package unnamed

/** Adds an advert of the list models to the user's saved adverts, as saveAdvert does for an AbstractAd. */
fun AdvertRepository.saveAdvert(advert: AdvertModel): SavedAdvertResponse {
    val params = LinkedHashMap<String, String>()
    params["flatshare_id"] = advert.advertId
    params["flatshare_type"] = if (advert is OfferedAdvert) "offered" else "wanted"
    params["function"] = "add"
    return (secondary as HttpClient).execute((primary as AdvertRestService).addToSaved(toTreeMap(params))) as SavedAdvertResponse
}
