/*
 * Suspend lambda that drives billing. Types 0 and 1 query purchases with the flag false or true.
 * Any other type waits 500 ms and restarts the connection, but only while the helper's state is
 * below 20.
 */
package unnamed

import kotlinx.coroutines.delay

class PollingCoroutine(val viewModel: BillingHelper, val type: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (type) {
            0 -> {
                    viewModel.queryPurchasesAsync(false)
                }
            1 -> {
                    viewModel.queryPurchasesAsync(true)
                }
            else -> {
                if (viewModel.state < 20) {
                    delay(500)
                    viewModel.startConnection(null)
                }
            }
        }
    }
}
