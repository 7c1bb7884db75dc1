package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * The account screen's first load (AccountHandler): restores the saved draft or starts one,
 * refreshes the user's purchases, builds the account menu into the handler's [state] and has the
 * store's purchase changes feed that state ([PurchaseChangesCollector]).
 */
class AccountTask(
    val viewModel: DraftViewModel,
    val savedStateHandle: SavedStateHandle,
    val state: Any?,
    val billingHelper: BillingHelper,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Any? {

    /** The purchase results the account follows, once [PurchaseChangesCollector] has registered them. */
    var purchaseChangesSource: Any? = null

    override suspend fun invoke(): Any? {
        val draft = savedStateHandle.get<SavedDraft>("savedDraft") ?: SavedDraft()
        viewModel.draft = draft
        savedStateHandle["savedDraft"] = draft
        billingHelper.refreshPurchases()
        viewModel.buildAccountMenu(null)
        kotlinx.coroutines.coroutineScope { PurchaseChangesCollector(this@AccountTask)(this) }
        return Unit
    }
}
