/*
 * Runs one of two suspendable advert jobs for a ConversationsScreen, chosen by variant. Variant 0
 * rebuilds the screen's item lists, either from the cache or by loading and fetching the user's
 * adverts, and then applies the repository's pending changes. Variant 1 fails with
 * OfflineException when there is no network; otherwise it resets screen state, awaits the adverts
 * store's sync and then dispatches SyncFinished. The label field records where a suspended run
 * resumes: it is set to 1 before each suspending call, and any other value on entry throws. Each
 * invoke builds a fresh instance that runs from label 0.
 */
package unnamed

import com.ralletix.integration.webservice.exception.OfflineException
import java.util.ArrayList
import java.util.HashSet
import kotlin.coroutines.Continuation

class AdvertsSyncCoroutine(val screen: ConversationsScreen, completion: Continuation<Any?>, val variant: Int) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        // All state both variants read or change lives on the screen.
        val macro = screen

        when (variant) {
            0 -> {
                val suspendedFlag = CoroutineSingletons.COROUTINE_SUSPENDED
                run refresh@{
                    // Label 0 is the first run; label 1 means loadAdverts suspended and has now
                    // resumed.
                    if (label == 0) {
                        ResultKt.throwOnFailure(result)
                        // A non-null cache snapshot skips network loading entirely.
                        val fetchedOrNull = macro.cache.current()
                        if (fetchedOrNull != null) {
                            // Cached data present: rebuild the lists without reloading
                            val currentList = macro.items
                            val convertedOnce = currentList.size
                            // Pulls the advert out of each existing item so buildItems can rebuild
                            // the list from the same adverts.
                            val conversions = ArrayList<AdvertSummary>(convertedOnce)
                            for (current in currentList) {
                                conversions.add(current.advert)
                            }
                            val filteredSessions = ConversationsScreen.buildItems(conversions, true, true)
                            currentList.clear()
                            currentList.addAll(filteredSessions)

                            // Rewraps every filter entry with its selection set to false, so a
                            // cached refresh clears all filter selections.
                            val actualData = macro.filterItems
                            val enrichedList = actualData.size
                            val enrichedPairs = ArrayList<SelectableAdvert>(enrichedList)
                            for (index in actualData) {
                                enrichedPairs.add(SelectableAdvert.withSelected(index, false))
                            }
                            actualData.clear()
                            actualData.addAll(enrichedPairs)
                            // Leaves the refresh block, skipping the fetch and setLoaded(true),
                            // but pending changes below are still applied.
                            return@refresh
                        }
                        // The label is set before the call so that a suspended loadAdverts resumes
                        // at the label 1 branch.
                        label = 1
                        if (ConversationsScreen.loadAdverts(macro, this) == suspendedFlag) {
                            return suspendedFlag
                        }
                    } else if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // With no user id the fetch is skipped, but the screen is still marked loaded.
                    val userId = macro.session.userId()
                    if (userId != null) {
                        try {
                            val adverts = macro.repository.advertsFor(userId).adverts()
                            // Stays null when the repository returns no list; null is then passed
                            // to buildItems and the store task.
                            var uniqueAdverts: ArrayList<AdvertSummary>? = null
                            if (adverts != null) {
                                val seenKeys = HashSet<Any?>()
                                uniqueAdverts = ArrayList()
                                val iterator = adverts.iterator()
                                while (iterator.hasNext()) {
                                    val advert = iterator.next()
                                    // HashSet.add is false for a key already seen, so only the
                                    // first advert per key is kept; keys A, B, A keep the first A
                                    // and B.
                                    if (seenKeys.add(advert.key())) {
                                        uniqueAdverts.add(advert)
                                    }
                                }
                            }
                            val items = macro.items
                            val rebuilt = ConversationsScreen.buildItems(uniqueAdverts, true, true)
                            items.clear()
                            items.addAll(rebuilt)
                            // Hands the deduplicated adverts to the adverts store on a new
                            // StoreAdvertsTask.
                            macro.advertsStore.launch(StoreAdvertsTask(macro.advertsStore, uniqueAdverts, null, 27))
                        } catch (e: Throwable) {
                            ResultKt.wrapFailure(e)
                        }
                    }
                    macro.setLoaded(true)
                }
                // Runs after both the cached path and the fetch path.
                val changes = macro.repository.pendingChanges()
                if (changes != null) {
                    // Each added entry is applied to the items list with the flag false.
                    for (added in changes.added()) {
                        ConversationsScreen.applyChange(macro.items, added, false)
                    }
                    // Removed ids and updated adverts are cleared before being refilled, so they
                    // reflect only this set of changes.
                    macro.removedIds.clear()
                    val removedIterator = changes.removedIds().iterator()
                    while (removedIterator.hasNext()) {
                        macro.markRemoved(removedIterator.next(), false)
                    }
                    macro.updatedAdverts.clear()
                    val updatedIterator = changes.updated().iterator()
                    while (updatedIterator.hasNext()) {
                        macro.markUpdated(updatedIterator.next(), false)
                    }
                }
                return Unit
            }
            else -> {
                val suspendedFlag = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    // The connectivity check comes first, so state is not reset while offline.
                    if (macro.network.isConnected()) {
                        ConversationsScreen.resetState(macro)
                        val b = macro.advertsStore
                        label = 1
                        // Label 1 is set beforehand so a suspended sync resumes into the label 1
                        // branch.
                        if (b.sync(this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    } else {
                        throw OfflineException()
                    }
                } else if (label == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after sync has completed without an exception.
                macro.dispatch(SyncFinished)
                return SyncSucceeded
            }
        }
    }

    /**
     * Builds a new coroutine from the completion instead of reusing this one, so this instance's
     * label is left unchanged.
     */
    override fun invoke(
        p1: Any?,
    ): Any? {
        val completion = p1 as Continuation<Any?>
        return when (variant) {
            0 -> AdvertsSyncCoroutine(screen, completion, 0).invokeSuspend(Unit)
            else -> AdvertsSyncCoroutine(screen, completion, 1).invokeSuspend(Unit)
        }
    }
}
