package unnamed

import kotlin.coroutines.Continuation

/** Opens the advert [ref] points at, from the results list of [viewModel]. */
class SearchEventHandler(
    private val ref: AdvertRef,
    private val viewModel: SearchResultsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? {
        viewModel.openAdvert(ref)
        return Unit
    }
}
