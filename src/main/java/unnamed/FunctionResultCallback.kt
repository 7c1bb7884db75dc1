/*
 * Adapts a Kotlin function to Stripe's financial connections result callback, passing each result
 * to it.
 */
package unnamed

import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback

class FunctionResultCallback(
    private val function: (FinancialConnectionsSheetResult) -> Unit,
) : FinancialConnectionsSheetResultCallback, FunctionAdapter {

    override fun onFinancialConnectionsSheetResult(result: FinancialConnectionsSheetResult) {
        function(result)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, which matches hashCode, since it uses
     * only the function.
     */
    override fun equals(other: Any?): Boolean {
        return other is FinancialConnectionsSheetResultCallback &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
