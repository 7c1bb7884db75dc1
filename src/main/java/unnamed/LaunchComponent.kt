package unnamed

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.StripeApiRepository
import kotlin.coroutines.CoroutineContext

/** A payment launcher component: the arguments it runs with and everything it talks to. */
class LaunchComponent(
    val arguments: LaunchArguments,
    val requestFactory: StripeApiRepository,
    val executor: DefaultAnalyticsRequestExecutor,
    val clientInfo: PaymentAnalyticsRequestFactory,
    val repository: ConfirmRepository,
    val eventLogger: EventLogger,
    val reporter: MetricsReporter,
    val state: ComponentState,
    val workContext: CoroutineContext,
    val callback: Any?,
    val enableLogging: Boolean,
)
