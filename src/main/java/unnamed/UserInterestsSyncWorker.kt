/*
 * Syncs the signed-in user's data. doWork passes interest, blocked-messenger and spam-list sync to
 * execute in that order, then reloads the user's interests into userInterests. Every step does
 * nothing when sessionManager has no current user. Interest sync works through the locally stored
 * draft in three phases: free texts, attachments, then detachments.
 */
package unnamed

import android.app.Application

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import com.ralletix.model.business.interests.Interest

class UserInterestsSyncWorker @Inject constructor(
    app: Application,
    val userDao: InterestDao,
    private val sessionManager: SessionManager,
    dispatchers: CoroutineDispatchers
) : WorkManagerViewModel(app, dispatchers, 2) {

    /**
     * Holds the user's interests deduplicated by preferredId, or null when the store returns no
     * list.
     */
    val userInterests = LiveValue<List<Interest>?>()

    override val workerName: String = "UserInterestsWorker"

    suspend fun doWork() {
        execute { enqueueUserInterestSync() }
        execute { enqueueUserBlockedMessenger() }
        execute { enqueueUserSpamList() }
        syncInterests()
    }

    fun syncInterests() {
        // Exceptions are swallowed. Because runCatching is inline, the return below exits
        // syncInterests itself.
        runCatching {
            val currentUserId = sessionManager.currentUserId() ?: return
            userInterests.post(
                userDao.getAllInterestsForUser(currentUserId)
                    .getAllFlowableDataSync()
                    ?.distinctBy { it.preferredId }
            )
        }
    }

    /**
     * Sends the interests kept in the local store (ConfigReader.loadCachedInterests) to the server: free texts
     * created and attached, picked interests attached, unpicked ones detached; each drops from the store what
     * the server took, so what stays there was refused.
     */
    private suspend fun enqueueUserInterestSync() {
        val userId = sessionManager.currentUserId() ?: return
        // A new Mutex per call, shared by the free-text saves and removals of this run only.
        val lock = Mutex()
        userDao.loadCachedInterests()?.let { draft ->
            val names = draft.freeTextToAttach.toMutableList()
            draft.freeTextToAttach.forEach { saveInterests(userId, it, lock, names, draft) }
        }
        // The draft is reloaded before each phase, so each phase sees what the previous one left
        // in the store.
        userDao.loadCachedInterests()?.let { draft ->
            val attached = draft.toAttach.filter { userDao.attachInterest(userId, it.id) }
            ConfigReader.interestsPreferences().edit()
                .putString("interests", (userDao.first as JsonCodec).toJson2(draft.copy(toAttach = draft.toAttach - attached.toSet()))).commit()
        }
        userDao.loadCachedInterests()?.let { draft ->
            val left = draft.toDetach.toMutableList()
            // Each InterestRemover is built and invoked at once, one per interest to detach.
            draft.toDetach.forEach { InterestRemover(this, userId, it, lock, left, draft)() }
        }
    }

    private fun enqueueUserBlockedMessenger() {
        sessionManager.currentUserId()?.let { userDao.syncBlockedMessengers(it) }
    }

    private fun enqueueUserSpamList() {
        sessionManager.currentUserId()?.let { userDao.syncSpamList(it) }
    }
}
