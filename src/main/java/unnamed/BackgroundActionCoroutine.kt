/*
 * Suspends the caller while the action runs on the background dispatcher.
 */
package unnamed

import com.ralletix.model.business.AppDispatchers
import kotlinx.coroutines.withContext

suspend fun BackgroundActionCoroutine(action: suspend () -> Unit) {
    withContext(AppDispatchers.background) { action() }
}
