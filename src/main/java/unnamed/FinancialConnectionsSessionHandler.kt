/*
 * Declares a single check of a financial connections session's parameters; setupIntentId may be
 * null.
 */
package unnamed

interface FinancialConnectionsSessionHandler {
    fun validateSessionParams(
        financialConnectionsSessionClientSecret: String,
        publishableKey: String,
        setupIntentId: String?,
    )
}
