package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads what the account screen needs before its menu is built: the user's purchases. */
class DraftLoadTask(
    private val preferences: AppPreferences,
    private val billingHelper: BillingHelper,
    private val viewModel: DraftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        billingHelper.refreshPurchases()
    }
}
