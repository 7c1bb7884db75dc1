package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Boosts the advert of a [DraftViewModel] boosts sheet on the server with the pack the sheet has
 * selected (if any); a failure is thrown to the caller.
 */
class BoostTask(
    private val viewModel: DraftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val draft = viewModel.draft as BoostDraft
        val boostId = (draft.step as? SelectBoostStep)?.selectedBoost?.id
        val advertId = requireNotNull(draft.advertId) { "no advert to boost" }
        val details = viewModel.secondaryDependency as AdvertDetails
        withContext(Dispatchers.IO) { details.boostAdvert(advertId, boostId) }
    }
}
