/*
 * Calls registerWebTrigger with null on the owner's measurement manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine2(
    private val owner: ReportScope
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.measurementManager.registerWebTrigger(null)
    }
}
