package unnamed

import kotlin.coroutines.Continuation

/** A handler that searches for what a typed query matches. */
fun interface QuerySearch {
    suspend fun search(query: String)
}

/** A handler that reloads what it shows. */
fun interface Refreshable {
    suspend fun refresh()
}

/** Where a submitted query goes: [viewModel] searches it. */
interface QuerySubmitHandler {
    val viewModel: BaseHandler
}

/** Searches [query] with [handler] (kind 10: the interest suggestions). */
class QueryTask(
    val handler: Any?,
    val query: String,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (handler as? QuerySearch)?.search(query)
}

/** Reloads [target]. */
class RefreshTask(
    val target: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (target as? Refreshable)?.refresh()
}

/** A screen to go to, as a view model hands it to its screen. */
class ScreenId(val destination: Any)

/** The settings screen. */
object SettingsDestination

/**
 * Kind 19 searches the query ([second]) with the view model ([first]); kind 23 sends the screen to
 * go to ([first]) through the settings view model ([second]) to the screen that observes it.
 */
class ActionTask(
    val first: Any?,
    val second: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) {
            19 -> (first as? QuerySearch)?.search(second as String)
            else -> (second as SettingsViewModel).sendEffect(first!!)
        }
}
