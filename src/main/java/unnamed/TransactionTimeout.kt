/*
 * awaitTimeout suspends for the timeout converted to milliseconds. It then sends an ErrorReport
 * built from creqData with error code 402 and flips timedOutFlow to true. If the coroutine is
 * cancelled during the delay, neither the report nor the flag happens.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

/**
 * Waits for the transaction timeout, then sends a timeout error and marks the transaction as timed out.
 */
internal class TransactionTimeout(
    timeoutMinutes: Int,
    private val errorRequestExecutor: JsonRequestSender,
    private val creqData: CreqData,
) {

    /**
     * For example, 5 minutes gives 300000 ms.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(timeoutMinutes.toLong())
    private val timedOutState = MutableStateFlow(false)

    val timedOutFlow: Flow<Boolean> = timedOutState

    suspend fun awaitTimeout() {
        delay(timeoutMillis)
        val error = creqData.run {
            ErrorReport(
                serverTransId,
                acsTransId,
                ErrorCodeTimeout,
                "Transaction timed-out.",
                "Timeout expiry reached for the transaction",
                null,
                protocolVersion,
                sdkTransId,
            )
        }
        errorRequestExecutor.send(error)
        // Set only after send returns, so collectors see true once the report has gone out.
        timedOutState.value = true
    }

    companion object {
        private const val ErrorCodeTimeout = "402"
    }
}
