package unnamed

import android.app.Application

import javax.inject.Inject
import com.ralletix.model.business.interests.Interest

class UserInterestsSyncWorker @Inject constructor(
    app: Application,
    private val userDao: InterestDao,
    private val sessionManager: SessionManager,
    dispatchers: CoroutineDispatchers
) : WorkManagerViewModel(app, dispatchers, 2) {

    val userInterests = LiveValue<List<Interest>?>()

    override val workerName: String = "UserInterestsWorker"

    suspend fun doWork() {
        execute { enqueueUserInterestSync() }
        execute { enqueueUserBlockedMessenger() }
        execute { enqueueUserSpamList() }
        // Runs only after the three enqueue steps have each been handed to execute.
        syncInterests()
    }

    fun syncInterests() {
        // Any failure while reading interests is swallowed, so doWork never fails because of this
        // step.
        runCatching {
            // With no signed-in user nothing is posted and the previous value stays.
            val currentUserId = sessionManager.currentUserId() ?: return
            // distinctBy keeps the first interest for each preferredId, in list order.
            userInterests.post(
                userDao.getAllInterestsForUser(currentUserId)
                    .getAllFlowableDataSync()
                    ?.distinctBy { it.preferredId }
            )
        }
    }

    private fun enqueueUserInterestSync() {
        sessionManager.currentUserId()?.let { userDao.getAllInterestsForUser(it) }
    }

    private fun enqueueUserBlockedMessenger() {
        sessionManager.currentUserId()?.let { userDao.syncBlockedMessengers(it) }
    }

    private fun enqueueUserSpamList() {
        sessionManager.currentUserId()?.let { userDao.syncSpamList(it) }
    }
}
