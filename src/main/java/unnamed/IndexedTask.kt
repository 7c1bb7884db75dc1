package unnamed

import kotlin.coroutines.Continuation

/** Kind 7: buys [productId] through the home interactor (connection check, then purchase). */
class IndexedTask(val delegate: HomeViewModel2, val productId: String, completion: Continuation<*>?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        delegate.fetchSuggestions(productId)
    }
}
