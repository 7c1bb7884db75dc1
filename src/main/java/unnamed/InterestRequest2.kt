package unnamed

/** Records the user's interest [option] in the handler's advert ([kind] only tells the caller apart). */
class InterestRequest2(val owner: AdvertActionHandler, val option: InterestOption, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dao = owner.singleAdvertDaoOrLocationService as SingleAdvertDao
        val params = dao.advertParams((owner.draft as AdvertDraft2).advert)
        params["function"] = "add"
        params["context"] = "interest"
        params["interest"] = option.getValue()
        return (dao.secondary as HttpClient).execute((dao.primary as AdvertRestService).addInterest(dao.toTreeMap(params)))
    }
}
