package unnamed

/**
 * Builds the account menu again when the store's purchases change ([kind] 0: a purchase's result,
 * BillingHelper.purchasesFlow; 1: the purchases owned, purchasesState), so its purchase status row follows them.
 */
class PurchaseChangeHandler(val host: AccountTask, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        host.viewModel.buildAccountMenu(null)
    }
}
