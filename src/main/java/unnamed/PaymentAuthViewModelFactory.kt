/*
 * Builds the view model for a payment authentication web view from the application, a logger and
 * the browser auth args. Each create call makes a fresh analytics request executor running on
 * Dispatchers.IO. It also makes a request factory from the args' publishable key and one fixed
 * tag, then passes both with the args to the view model.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel as ViewModelBase2
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import com.stripe.android.auth.PaymentBrowserAuthContract.Args as PaymentArgs
import com.stripe.android.core.Logger
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel
import kotlinx.coroutines.Dispatchers

internal class PaymentAuthViewModelFactory(
    internal val application: Application,
    private val logger: Logger,
    private val args: PaymentArgs
) : ViewModelProviderFactory {

    /**
     * Always returns a PaymentAuthWebViewActivityViewModel whatever modelClass asks for, cast unchecked to T.
     */
    override fun <T : ViewModelBase2> create(
        modelClass: Class<T>
    ): T {
        val requestExecutor = DefaultAnalyticsRequestExecutor(logger, Dispatchers.IO)
        val requestFactory = PaymentAnalyticsRequestFactory(
            application,
            args.publishableKey,
            setOf("PaymentAuthWebViewActivity")
        )
        // Nothing is cached here; a new view model is built on every call, and keeping an instance
        // is left to whoever calls create.
        return PaymentAuthWebViewActivityViewModel(
            args = args,
            analyticsRequestExecutor = requestExecutor,
            paymentAnalyticsRequestFactory = requestFactory
        ) as T
    }
}
