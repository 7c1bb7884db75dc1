package unnamed

/** Gives the interests screen one page of the interests a user can pick, by page number. */
class PageSource(private val kind: Int, private val handler: InterestsHandler) : (Int) -> List<DraftInterestData> {
    override fun invoke(page: Int): List<DraftInterestData> {
        val userDao = handler.userDao
        val response = userDao.caller.execute(userDao.api.getInterestsPage(page))
        return response.rawItems.map { interest ->
            DraftInterestData(interest, false, false, InterestSource.Interest, InterestsHandler.displayName(interest))
        }
    }
}
