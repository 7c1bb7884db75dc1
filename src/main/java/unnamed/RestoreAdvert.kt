package unnamed

/** Shows a hidden [advert] again: the same call as [hideAdvert] with the "suitable" function. */
fun AdvertRepository.restoreAdvert(advert: AdvertModel): Any? {
    val params = advertParams(advert)
    params["function"] = "suitable"
    val call = (primary as AdvertRestService).markUnsuitable(toTreeMap(params))
    return (secondary as HttpClient).execute(call)
}
