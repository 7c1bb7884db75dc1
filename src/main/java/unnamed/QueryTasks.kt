package unnamed

import kotlinx.coroutines.Job
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

/** The query work each handler has running, so that a newer query can cancel it. */
object PendingQueries {
    private val jobs = WeakHashMap<Any, Job>()

    @Synchronized
    fun register(owner: Any, job: Job?) {
        if (job != null) jobs[owner] = job
    }

    @Synchronized
    fun cancel(owner: Any) {
        jobs.remove(owner)?.cancel()
    }
}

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
    override suspend fun invoke(): Any? {
        if (handler != null) PendingQueries.register(handler, coroutineContext[Job])
        return (handler as? QuerySearch)?.search(query)
    }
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
            19 -> {
                if (first != null) PendingQueries.register(first, coroutineContext[Job])
                (first as? QuerySearch)?.search(second as String)
            }
            else -> (second as SettingsViewModel).sendEffect(first!!)
        }
}
