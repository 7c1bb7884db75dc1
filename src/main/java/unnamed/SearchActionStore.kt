package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Runs the search list's click actions in [scope]; the screen reads the dispatched actions from [actions]. */
class SearchActionStore(private val scope: CoroutineScope) {
    private val dispatched = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val actions: SharedFlow<Any> = dispatched

    fun launchAction(block: suspend () -> Unit): Job = scope.launch { block() }

    suspend fun dispatch(action: Any) {
        dispatched.emit(action)
    }
}

/** A click on a recent search of the search list. */
class OpenRecentSearchAction(val item: RecentSearchItem)
