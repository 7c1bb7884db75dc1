package unnamed

/** The saved adverts from [offset] on, a page of 100 (AccountDao's advert kind). */
fun AccountDao.getSavedAdverts(offset: Int): SavedAdvertsPage {
    val params = LinkedHashMap<String, String>()
    params["function"] = "list"
    params["context"] = "shortlist"
    params["offset"] = offset.toString()
    params["max_per_page"] = "100"
    return (secondary as HttpClient).execute((primary as AdvertRestService).getSavedAdverts(params)) as SavedAdvertsPage
}
