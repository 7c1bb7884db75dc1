/*
 * Suspend function object that runs an AlphaFadeCoroutine for the source controller inside
 * LoadingContext, ignoring the scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class DataLoadCoroutine(val source: AnimatableController) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    withContext(LoadingContext, AlphaFadeCoroutine(source))
  }
}
