package unnamed

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.StripeApiRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The activity-scoped parts a payment launcher component is made from (PriceCalculator kind 9). */
class ActivityComponent(
    val requestFactory: StripeApiRepository,
    val executor: DefaultAnalyticsRequestExecutor,
    val clientInfo: PaymentAnalyticsRequestFactory,
    val repositoryProvider: Provider<*>,
    val eventLoggerProvider: Provider<*>,
    val reporterProvider: Provider<*>,
    val workContext: CoroutineContext,
    val enableLogging: Boolean,
)
