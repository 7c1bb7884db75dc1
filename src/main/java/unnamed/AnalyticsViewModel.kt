/*
 * Holds the payment arguments and builds analytics requests from them. The optional label fields
 * are read once from args.options when the view model is built, and blank strings become null.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel

class AnalyticsViewModel(
    private val args: PaymentArgs,
    private val analyticsRequestExecutor: AnalyticsRequestExecutor,
    private val paymentAnalyticsRequestFactory: PaymentAnalyticsRequestFactory,
) : ViewModel() {

    private val dispatcherLazy = lazy(LambdaSingletons.analyticsValueInitializer)

    private val lineItem: String? = args.options?.lineItem
        ?.takeIf { !it.isBlank() }

    private val primaryItem: PrimaryItem? = args.options?.let { options ->
        options.primaryLabel
            ?.takeIf { !it.isBlank() }
            ?.let { PrimaryItem(it, options) }
    }

    private val statementDescriptor: String? = args.options?.secret

    fun createRequest(): AnalyticsRequest = AnalyticsRequest(
        loggingId = args.loggingId,
        successUrl = Uri.parse(args.url).lastPathSegment.orEmpty(),
        id = args.id,
    )

}
