package unnamed

/** Sends [message] to the advertiser of the handler's advert by email ([kind] only tells the caller apart). */
class MessageRequest(val owner: AdvertActionHandler, val message: String, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dao = owner.singleAdvertDaoOrLocationService as SingleAdvertDao
        return dao.contactByEmail((owner.draft as AdvertDraft2).advert, message)
    }
}
