package unnamed

/**
 * The advert details screen's request of [kind] for [owner]'s advert: 0 hides it (marks it
 * unsuitable), 5 saves it, 6 and 7 take it off the hidden or saved list; 4 (offline) sends nothing.
 */
class AdvertRequest(val owner: AdvertActionHandler, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dao = owner.singleAdvertDaoOrLocationService as SingleAdvertDao
        val advert = (owner.draft as AdvertDraft2).advert
        return when (kind) {
            0 -> dao.markUnsuitable(advert)
            5 -> dao.saveAdvert(advert)
            6, 7 -> dao.removeAdvert(advert)
            else -> null
        }
    }
}
