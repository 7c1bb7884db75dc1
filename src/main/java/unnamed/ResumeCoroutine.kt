/*
 * Runs FraudDetectionSync under the receiver's quaternary context, suspending until it finishes.
 */
package unnamed

import kotlinx.coroutines.withContext

internal suspend fun PriceCalculator.resumeCoroutine() {
    withContext(quaternary, FraudDetectionSync(this, null))
}
