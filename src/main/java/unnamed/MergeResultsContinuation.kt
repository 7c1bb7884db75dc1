/*
 * Starts the owned and boosted advert loads in parallel in the given scope, then appends both
 * results to the adapter's formatted list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MergeResultsContinuation(
    private val adapter: MyAdvertsListAdapter
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val ownedAdvertsJob = scope.async(block = OwnedAdvertsLoader(adapter))
        val boostedAdvertsJob = scope.async(block = BoostedAdvertsLoader(adapter))
        val ownedAdverts = ownedAdvertsJob.await()
        val boostedAdverts = boostedAdvertsJob.await()
        // The second result goes into the list before the first one.
        adapter.formattedOwnedItemsList.addAll(boostedAdverts)
        // The result shows only whether this second addAll changed the list.
        return adapter.formattedOwnedItemsList.addAll(ownedAdverts)
    }
}
