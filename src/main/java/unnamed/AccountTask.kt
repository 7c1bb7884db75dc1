package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * The account screen's first load (AccountHandler): restores the saved draft or starts one,
 * refreshes the user's purchases and builds the account menu into the handler's [state].
 */
class AccountTask(
    val viewModel: DraftViewModel,
    val savedStateHandle: SavedStateHandle,
    val state: Any?,
    val billingHelper: BillingHelper,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val draft = savedStateHandle.get<SavedDraft>("savedDraft") ?: SavedDraft()
        viewModel.draft = draft
        savedStateHandle["savedDraft"] = draft
        billingHelper.refreshPurchases()
        viewModel.buildAccountMenu(null)
        return Unit
    }
}
