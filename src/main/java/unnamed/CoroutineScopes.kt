package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/** Coroutine scopes not tied to a screen: the application's, fresh ones, and a child scope of the caller. */
object CoroutineScopes {

    private val applicationScope = CoroutineScope(SupervisorJob())

    @JvmStatic
    fun application(): CoroutineScope = applicationScope

    @JvmStatic
    fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
}
