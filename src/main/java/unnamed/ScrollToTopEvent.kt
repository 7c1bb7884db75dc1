package unnamed

/** Scrolls the my adverts list back to its top. */
class ScrollToTopEvent(
    private val owner: MyAdvertsListViewModel,
    private val completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.scrollToTop()
    }
}
