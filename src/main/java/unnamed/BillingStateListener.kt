/*
 * Passes the billing client's setup result to an optional callback; a lost connection is not
 * passed on.
 */
package unnamed

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Reports the end of a connection attempt to [onConnect].
 */
class BillingStateListener(
    val helper: BillingHelper,
    val kind: Int,
    val onConnect: BillingConnectionCallback?,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        // With no callback set, the result is dropped.
        onConnect?.onConnectionFinished(result)
    }

    override fun onBillingServiceDisconnected() {
    }
}
