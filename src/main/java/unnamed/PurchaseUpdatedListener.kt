package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Passes the store's purchase updates to the billing helper as in-app (not subscription) results.
 */
class PurchaseUpdatedListener(val kind: Int, val helper: BillingHelper) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        helper.onPurchasesUpdated(result, purchases, false)
    }
}
