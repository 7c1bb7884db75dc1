/*
 * Turns an integer step into one follow-up on a PostAdvertConfirmationViewModel after a draft
 * operation. Most steps show a message through showMessage, edit the draft's advertInfo or boost
 * state, or both. Most steps then call buildConfirmationState. Where a step edits the draft, it
 * does so before that call, so the rebuilt state reflects the change.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.advert.offered.AdOffered

/**
 * Applies the outcome of a draft operation to [viewModel]; [step] selects the operation.
 */
class DraftOperationCoroutine(private val viewModel: PostAdvertConfirmationViewModel) {
    /**
     * Steps 0 to 8 each pick a branch. Any other value, including a negative one, falls through to
     * else, which marks advertInfo as having photos.
     */
    fun run(step: Int) {
        when (step) {
            0 -> {
                // The `!!` throws if the boosts draft has no attachments. The cast below throws if
                // secondaryBuilder is not a MapsBuilder.
                val attachments = viewModel.draft.boostsDraft.attachments!!

                val message = (viewModel.builder.secondaryBuilder as MapsBuilder)
                    .messageFor(attachments.id)

                // No action handler or label is passed, and the last flag is false; the retry
                // messages in steps 2 and 3 pass true instead.
                viewModel.showMessage(null, message, null, false)
                viewModel.buildConfirmationState()
            }
            1 -> {
                val currentAdvert = viewModel.draft.advertInfo
                // Step 1 replaces the state directly from advertInfo and the enabled flag and does
                // not call buildConfirmationState.
                viewModel.updateState(AdvertState(currentAdvert, viewModel.draft.enabled))
            }
            2 -> {
                val attachment = viewModel.draft.boostsDraft.attachments!!

                val message = (viewModel.builder.secondaryBuilder as MapsBuilder)
                    .titleFor(attachment.id)

                val action = viewModel.builder.formatString(R.string.retry)
                val actionHandler = ActionHandler(RetryAction)
                // The message carries a Retry action wired to RetryAction.
                viewModel.showMessage(actionHandler, message, action, true)

                // Boosts are disabled before the rebuild so the confirmation state is built
                // without them.
                viewModel.draft.boostsDraft.enabled = false

                viewModel.buildConfirmationState()
            }
            3 -> {
                // Unlike step 2, the text here is a fixed string, not a title looked up by
                // attachment id.
                val text = viewModel.builder.getString(R.string.failed_to_add_upgrade)
                val action = viewModel.builder.formatString(R.string.retry)
                val actionHandler = ActionHandler(RetryAction)
                viewModel.showMessage(actionHandler, text, action, true)

                viewModel.buildConfirmationState()
            }
            4 -> {
                val message = viewModel.builder.getString(R.string.advert_boosted)
                viewModel.showMessage(null, message, null, false)

                val currentAdvert = viewModel.draft.advertInfo
                // The cast throws if the advert is not an AdOffered.
                val adOffered = currentAdvert.advert as AdOffered

                // The nested copy keeps every other field and only sets canBeBoosted to false, so
                // the rebuilt state no longer offers boosting.
                val updatedAdvert = currentAdvert.copy(advert = adOffered.copy(canBeBoosted = false))
                viewModel.draft.advertInfo = updatedAdvert

                viewModel.buildConfirmationState()
            }
            5 -> {
                // fails fast when the draft has not been set yet
                viewModel.draft
                viewModel.buildConfirmationState()
            }
            6 -> {
                // Step 6 clears hasNewPhotos and shows a message but does not rebuild the
                // confirmation state.
                val advertInfo = viewModel.draft.advertInfo.copy(hasNewPhotos = false)
                viewModel.draft.advertInfo = advertInfo
                viewModel.showMessage(
                    null,
                    viewModel.builder.getString(R.string.photos_discarded),
                    null,
                    false
                )
            }
            7 -> {
                val message = viewModel.builder.getString(R.string.upgrade_added)
                viewModel.showMessage(null, message, null, false)

                // existingItems is cleared before the rebuild, so buildConfirmationState does not
                // see the old items.
                viewModel.existingItems = null
                viewModel.buildConfirmationState()
            }
            8 -> {
                // This flips isPhotos to false; the else branch sets it back to true.
                val advertInfo = viewModel.draft.advertInfo.copy(isPhotos = false)
                viewModel.draft.advertInfo = advertInfo
                viewModel.buildConfirmationState()
            }
            else -> {
                val draftWithPhotos = viewModel.draft.advertInfo.copy(isPhotos = true)
                viewModel.draft.advertInfo = draftWithPhotos

                viewModel.buildConfirmationState()
            }
        }
    }
}
