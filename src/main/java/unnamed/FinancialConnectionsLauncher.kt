/*
 * Presents the financial connections sheet with a configuration built from the three strings
 * received. A null account id is passed through unchanged.
 */
package unnamed

import com.stripe.android.financialconnections.FinancialConnectionsSheet

class FinancialConnectionsLauncher(val financialConnectionsSheet: FinancialConnectionsSheet) : TripleStringCallback {

    override fun accept(
        financialConnectionsSessionClientSecret: String,
        publishableKey: String,
        stripeAccountId: String?,
    ) {
        financialConnectionsSheet.present(
            FinancialConnectionsSheet.Configuration(financialConnectionsSessionClientSecret, publishableKey, stripeAccountId)
        )
    }
}
