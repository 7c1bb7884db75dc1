package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the account screen for the signed-in session, in the scope of the view model that owns it. */
class AccountLoader(
    private val scope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val billingHelper: BillingHelper,
    private val builder: AccountBuilder,
)
