package unnamed

import android.app.Application

internal class PaymentAuthViewModelFactory(
    internal val application: Application,
    private val logger: LogSink,
    private val args: PaymentArgs
) : ViewModelProviderFactory {

    /**
     * Always returns an AnalyticsViewModel whatever modelClass asks for, cast unchecked to T.
     */
    override fun <T : ViewModelBase2> create(
        modelClass: Class<T>
    ): T {
        // Every create call builds a new executor and request factory.
        val requestExecutor = E80(logger, Pc0.b)
        val requestFactory = bn1(
            application,
            args.publishableKey,
            h02.b("PaymentAuthWebViewActivity")
        )
        return AnalyticsViewModel(
            args = args,
            requestExecutor = requestExecutor,
            requestFactory = requestFactory
        ) as T
    }
}
