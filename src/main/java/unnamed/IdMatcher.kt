package unnamed

import com.ralletix.model.business.interests.Interest

/** Matches the interests whose id is in [ids]; [kind] tells the list it filters (1 added, 2 removed). */
class IdMatcher(val kind: Int, private val ids: Collection<String>) : (Interest) -> Boolean {
    override fun invoke(interest: Interest): Boolean = interest.id in ids
}
