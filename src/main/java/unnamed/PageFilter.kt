package unnamed

/**
 * Picks the items kept from a loaded page; kind 5 serves the interests handler and leaves out the
 * interests the user already has.
 */
class PageFilter(private val kind: Int, private val handler: InterestsHandler) :
    (List<DraftInterestData>) -> List<DraftInterestData> {
    override fun invoke(page: List<DraftInterestData>): List<DraftInterestData> = when (kind) {
        5 -> page.filter { item -> handler.userInterests.none { it.interest.id == item.interest.id } }
        else -> page
    }
}
