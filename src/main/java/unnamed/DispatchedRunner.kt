/*
 * Switches to AppDispatchers.background and runs an AsyncLaunchCoroutine built from callback and
 * arg there, suspending until it returns.
 */
package unnamed

import kotlinx.coroutines.withContext

class DispatchedRunner(private val callback: suspend () -> Unit, private val arg: BillingHelper) {
    suspend operator fun invoke() {
        withContext(AppDispatchers.background) {
            AsyncLaunchCoroutine(callback, arg).invoke()
        }
    }
}
