package unnamed

import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.model.business.interests.DraftInterests
import com.ralletix.model.business.interests.Interest

internal suspend fun ConversationsSyncRepository.saveInterests(
  userId: String,
  interestName: String,
  mutexHolder: LockHolder,
  interestList: MutableList<Interest?>,
  draftInterests: DraftInterests,
) {
  val manager = interestsManager
  val remoteSource = manager.remoteSource
  // Creates the free-text interest; on a 409 conflict the existing interest with that name is attached instead
  val attached = try {
    val call = remoteSource.api.createInterest(InterestRequest(interestName))
    manager.attachInterest(userId, remoteSource.callExecutor.execute(call).data.id)
  } catch (e: Exception) {
    // Only a 409 triggers the lookup; every other error goes to handleError.
    if ((e as? ClientException)?.statusCode == 409) {
      try {
        val call = remoteSource.api.searchInterests(interestName)
        val existingId = remoteSource.callExecutor.execute(call).results?.firstOrNull()?.id
        if (existingId != null) {
          manager.attachInterest(userId, existingId)
        } else {
          // A conflict with no matching search result still counts as attached, so the local entry
          // is removed.
          true
        }
      } catch (conflictError: Exception) {
        manager.handleError("attachInterestOnConflict", conflictError)
      }
    } else {
      manager.handleError("attachFreeTextInterest", e)
    }
  }
  // Local state is left untouched when attaching failed.
  if (!attached) {
    return
  }
  // The list edit and preference write happen under the lock so concurrent saves cannot
  // interleave.
  mutexHolder.lock(null)
  try {
    interestList.removeAll { it?.name == interestName }
    val updatedDraft = draftInterests.copy(interests = interestList.toMutableList())
    val editor = InterestsManager.preferences().edit()
    editor.putString("interests", interestsManager.jsonAdapter.toJson(updatedDraft))
    // commit writes synchronously, before the lock is released.
    editor.commit()
  } finally {
    mutexHolder.unlock(null)
  }
}
