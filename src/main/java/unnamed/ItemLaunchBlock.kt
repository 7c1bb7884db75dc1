package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs a home item's work for the given UI config.
 */
class ItemLaunchBlock(
    val uiConfig: UiConfig,
    val item: HomeItem,
    val completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.perform(uiConfig)
    }
}
