/*
 * Runs block and captures its outcome as a Result. A null return or a thrown exception becomes a
 * failure. The Result and source are then handed to AttachSdk, which runs on Dispatchers.Main.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectSuspendLambda(
    val host:   com.stripe.android.Stripe,
    val source: Source,
    val block:  suspend () -> BillingDetailsLike?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // requireNotNull throws on a null result, and runCatching turns that into a failure
        // Result.
        val result = runCatching { requireNotNull(block()) }
        // The outcome is handed over on the main thread
        withContext(Dispatchers.Main, AttachSdk(result, source, null))
    }
}
