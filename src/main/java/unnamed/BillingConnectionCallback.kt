package unnamed

import com.android.billingclient.api.BillingResult

/**
 * Told when a billing connection attempt has finished.
 */
fun interface BillingConnectionCallback {
    fun onConnectionFinished(result: BillingResult)
}
