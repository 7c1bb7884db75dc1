/*
 * Starts registration and session loading concurrently in the caller's scope. It returns both
 * results as a pair, registration first and session second.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.ralletix.model.business.Session

internal suspend fun CoroutineScope.parallelRequests(
    repository: ScreenViewModel2,
    input: String,
    event: Session
): Pair<Any, Any> {
    val first = async { registerCoroutine(repository, input, event) }
    val second = async { loadSessionCoroutine(repository, event) }
    return Pair(
        first.await(),
        second.await()
    )
}
