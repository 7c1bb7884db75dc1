package unnamed

/** The saved adverts of [query]'s folder, in its order, from [offset] on, a page of 100 (AccountDao's advert kind). */
fun AccountDao.getSavedAdverts(offset: Int, query: ShortlistQuery): SavedAdvertsPage {
    val params = LinkedHashMap(AccountDao.buildRequestRecord(offset, 100, query))
    params["function"] = "list"
    return (secondary as HttpClient).execute((primary as AdvertRestService).getSavedAdverts(params)) as SavedAdvertsPage
}
