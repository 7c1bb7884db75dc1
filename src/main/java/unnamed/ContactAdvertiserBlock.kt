package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Tells the server that the advert's advertiser was contacted from the list; a failure is only logged. */
class ContactAdvertiserBlock(
    val viewModel: AdvertListViewModel,
    val advert: AdvertModel,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.repository.contacted(advert.advertId) }
            .onFailure { AnalyticsEventBus.recordNonFatal("contact_advertiser", it) }
    }
}
