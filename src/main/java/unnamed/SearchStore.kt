package unnamed

import com.ralletix.model.business.SavedSearch

/**
 * The user's saved and recent searches as the server last sent them, and the place lookup the
 * search screens use with them.
 */
class SearchStore(val postcodeLookup: PostcodeLookup) {
    private val stored = ArrayList<SavedSearch>()

    fun update(searches: List<SavedSearch>) {
        stored.clear()
        stored.addAll(searches)
    }

    fun savedSearch(id: String): SavedSearch? = stored.firstOrNull { it.id == id && !it.isRecent() }

    fun findSearch(id: String): SavedSearch? = stored.firstOrNull { it.id == id }

    /** The searches of one listing side; [type] "saved" or "recent" keeps only that kind. */
    fun searches(type: String?, isOffered: Boolean): List<SavedSearch> {
        val side = if (isOffered) "offered" else "wanted"
        return stored.filter {
            it.type == side && when (type) {
                "saved" -> !it.isRecent()
                "recent" -> it.isRecent()
                else -> true
            }
        }
    }
}
