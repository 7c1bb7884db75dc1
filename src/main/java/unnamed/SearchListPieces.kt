package unnamed

import kotlinx.coroutines.CoroutineScope

/** The first row of the search list: the current-location row. */
typealias PermissionHeaderItem = ReorderLocationItem

/** What the advert details screen highlights after an action. */
interface ActionHighlight

/** Runs [function] as a search list task. */
class SearchFunctionTask(val function: suspend () -> Unit, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        function()
    }
}
