package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that runs a home item's work for the given UI config.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ItemLaunchBlock(
    uiConfig: UiConfig,
    item: HomeItem,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { item.perform(uiConfig) }
