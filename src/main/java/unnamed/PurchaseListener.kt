package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Told by the billing helper how a purchase it handled ended. */
interface PurchaseListener {
    suspend fun onPurchaseFailed(result: BillingResult?)

    suspend fun runPostPurchaseHooks(purchase: Purchase)
}
