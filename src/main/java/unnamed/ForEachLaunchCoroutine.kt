/*
 * Takes items from the channel until it closes and launches one child coroutine per received item,
 * running launchItem with the handler and both draft states.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.forEachLaunch(
    items: UpdateChannel<*>,
    handler: AnimatableController,
    leftState: DraftState,
    rightState: DraftState,
) {
    for (item in items) {
        // A newer pending item replaces the one just received
        val effectWithDraftState = items.pollResult().let { if (it is FailedResult) null else it } ?: item
        // launch returns at once, so a slow launchItem never delays the next receive.
        launch {
            launchItem(
                item = effectWithDraftState,
                handler = handler,
                draftState = leftState,
                quoteDraftState = rightState,
            )
        }
    }
}
