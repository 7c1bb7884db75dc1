/*
 * Attaches a free-text interest to a user, then drops that name from the pending list and saves
 * the updated draft. Creation goes through the remote API. On a 409 conflict the code instead
 * searches for an existing interest by name, and isExpectedError decides the outcome of any other
 * failure. The shared list is edited only when attaching reports success, and that edit happens
 * under the mutex before the draft is written to the interests preferences as JSON.
 */
package unnamed

import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.model.business.interests.DraftInterests
import com.ralletix.model.business.interests.CreateInterestRequest
import kotlinx.coroutines.sync.Mutex

internal suspend fun UserInterestsSyncWorker.saveInterests(
  userId: String,
  interestName: String,
  mutexHolder: Mutex,
  interestList: MutableList<String>,
  draftInterests: DraftInterests,
) {
  val manager = userDao
  val remoteSource = manager.second as UserDao
  // Creates the free-text interest; on a 409 conflict the existing interest with that name is attached instead
  val attached = try {
    val call = remoteSource.api.createInterest(CreateInterestRequest(interestName))
    manager.attachInterest(userId, remoteSource.caller.execute(call).interest.id)
  } catch (e: Exception) {
    // Only a 409 triggers the lookup; every other error goes to isExpectedError.
    if ((e as? ClientException)?.code == 409) {
      try {
        val call = remoteSource.api.searchInterests(interestName, 1)
        val existingId = remoteSource.caller.execute(call).interests?.firstOrNull()?.id
        if (existingId != null) {
          manager.attachInterest(userId, existingId)
        } else {
          // If the search finds no match, the call still counts as attached, so the name is
          // removed from the pending list.
          true
        }
      } catch (conflictError: Exception) {
        manager.isExpectedError("attachInterestOnConflict", conflictError)
      }
    } else {
      manager.isExpectedError("attachFreeTextInterest", e)
    }
  }
  if (!attached) {
    return
  }
  // Holding the mutex makes the removal from interestList and the preferences write one step
  // relative to other holders of the same lock.
  mutexHolder.lock(null)
  try {
    interestList.removeAll { it == interestName }
    val updatedDraft = draftInterests.copy(freeTextToAttach = interestList.toMutableList())
    val editor = ConfigReader.interestsPreferences().edit()
    editor.putString("interests", (userDao.first as JsonCodec).toJson2(updatedDraft))
    editor.commit()
  } finally {
    mutexHolder.unlock(null)
  }
}
