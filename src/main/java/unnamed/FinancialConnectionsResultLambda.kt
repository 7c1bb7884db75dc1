/*
 * Routes a financial connections sheet result to the view model's cancel, failure or completion
 * handler. A configuration flag picks one of two completion handlers.
 */
package unnamed

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult

/**
 * Handles Stripe FinancialConnectionsSheet operation result
 */
private suspend fun StripeViewModel.handleResult(
    result: FinancialConnectionsSheetResult,
) {
    // The when is exhaustive over the three result types. Cancel passes CanceledState rather than
    // data from the result.
    when (result) {
        is FinancialConnectionsSheetResult.Canceled -> onCanceled(CanceledState)
        is FinancialConnectionsSheetResult.Failed -> onFailed(result.error)
        is FinancialConnectionsSheetResult.Completed -> {
            if (configuration.isCompleteOnly) {
                onSetupCompleted(result.financialConnectionsSession)
            } else {
                onSessionCompleted(result.financialConnectionsSession)
            }
        }
    }
}
