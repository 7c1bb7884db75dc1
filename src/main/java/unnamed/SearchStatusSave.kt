package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ticks or unticks the search status [name] (seekingRoom, offeringRoom, makeAShare) and lists the statuses again. */
fun DraftViewModel.toggleSearchStatus(name: String?) {
    val draft = draft as DraftAttachments
    when (name) {
        "seekingRoom" -> draft.seekingRoom = !draft.seekingRoom
        "offeringRoom" -> draft.offeringRoom = !draft.offeringRoom
        "makeAShare" -> draft.makeAShare = !draft.makeAShare
    }
    startLoading()
}

/**
 * Saves the ticked statuses as the account's user type: none ticked is refused, the user's own
 * statuses are not sent again; the outcome goes out as an event.
 */
fun DraftViewModel.saveSearchStatus() {
    val draft = draft as DraftAttachments
    val user = (primaryDependency as SessionManager2).currentUser
    when {
        !draft.seekingRoom && !draft.offeringRoom && !draft.makeAShare -> sendEvent(SearchStatusMissing)
        user != null && user.isSeekingRoom() == draft.seekingRoom && user.isOfferingRoom() == draft.offeringRoom &&
            (user.getAdvertiserType() == "makeashare") == draft.makeAShare -> sendEvent(SearchStatusUnchanged)
        else -> launch(block = {
            try {
                val response = withContext(Dispatchers.IO) {
                    (tertiaryDependency as AccountDao).updateUserType(draft.offeringRoom, draft.seekingRoom, draft.makeAShare)
                }
                val errorId = response.errorId
                sendEvent(if (errorId != null) SearchStatusFailed(IllegalStateException(errorId)) else SearchStatusUpdated)
            } catch (e: Exception) {
                sendEvent(SearchStatusFailed(e))
            }
        })
    }
}
