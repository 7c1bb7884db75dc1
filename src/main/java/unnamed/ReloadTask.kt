package unnamed

/** Loads the my adverts list again and shows it; [force] starts again from the first page. */
class ReloadTask(
    private val kind: Int,
    private val owner: MyAdvertsListViewModel,
    private val completion: Any?,
    private val force: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.setState(owner.loadAdverts(force))
    }
}
