package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the upgrade screen; run on the main dispatcher when the user refreshes. */
class RefreshUpgradesBlock(private val handler: UpgradeHandler, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.reload()
    }
}
