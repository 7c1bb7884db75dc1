/*
 * Detaches one interest from a user on the server. Only if that succeeds, or the failure counts as
 * expected, it removes the interest from the shared draft list and saves the updated drafts as
 * JSON in interests preferences. The caller's Mutex guards both the list change and the preference
 * write.
 */
package unnamed

import androidx.core.content.edit
import com.ralletix.model.business.interests.DraftInterests
import com.ralletix.model.business.interests.Interest
import kotlinx.coroutines.sync.Mutex

class InterestRemover(
    private val repository: UserInterestsSyncWorker,
    private val uniqueUserId: String,
    private val interest: Interest,
    private val subscription: Mutex,
    private val interestIds: MutableList<Interest>,
    private val draftInterests: DraftInterests
) {
    public suspend operator fun invoke() {
        val main = repository.userDao
        val interest = interest
        var success = false
        val interestId = interest.preferredId
        try {
            (main.fourth as HttpClient).execute(
                (main.third as UserRestService).detachInterest(uniqueUserId, interestId)
            )
            success = true
        } catch (e: Exception) {
            // An exception still counts as success when isExpectedError accepts it for
            // detachInterest, so local state is cleaned up anyway.
            success = main.isExpectedError("detachInterest", e)
        }
        if (!success) {
            return
        }
        val mutex = subscription as Mutex
        mutex.lock(null)
        try {
            // Removes every entry whose id matches, not just the first; toList then stores a
            // snapshot rather than the live list.
            interestIds.removeAll { it.id == interest.id }
            val updated = this.draftInterests.copy(toDetach = interestIds.toList())
            // commit = true writes synchronously, so the write finishes before the lock is
            // released.
            ConfigReader.interestsPreferences().edit(commit = true) {
                putString("interests", (main.first as JsonCodec).toJson2(updated))
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
