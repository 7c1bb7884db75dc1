package unnamed

/** Loads one offered advert by its id, as a response of that advert. */
fun AdvertRepository.loadOffered(advertId: String): AdvertResponse<*> {
    val call = (primary as AdvertRestService).getOfferedAdvert(advertId, toTreeMap(emptyMap()))
    return AdvertResponse.of((secondary as HttpClient).execute(call))
}

/** Loads one wanted advert by its id, as a response of that advert. */
fun AdvertRepository.loadWanted(advertId: String): AdvertResponse<*> {
    val call = (primary as AdvertRestService).getWantedAdvert(advertId, toTreeMap(emptyMap()))
    return AdvertResponse.of((secondary as HttpClient).execute(call))
}
