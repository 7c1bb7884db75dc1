/*
 * Bound function reference that receives a Financial Connections sheet result. It turns off the
 * receiver view model's loading state, then launches a coroutine that hands the result and the
 * view model to FinancialConnectionsResultLambda.
 */
package unnamed

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult

/**
 * Function reference that hands a Financial Connections sheet result to its view model.
 */
public class FinancialConnectionsResultHandler(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : AdaptedFunctionReference(arity, flags, owner, receiver, name, signature),
    Function1<FinancialConnectionsSheetResult, Unit> {
    public override fun invoke(result: FinancialConnectionsSheetResult) {
        // Throws ClassCastException if the bound receiver is not a ResultViewModel.
        val viewModel: ResultViewModel = this.receiver as ResultViewModel
        viewModel.setLoading(false)
        CoroutineUtils.launch(SaveSearchHighlightFactory.create(viewModel), null, null,
                FinancialConnectionsResultLambda(result, viewModel, null), 3)
    }
}
