/*
 * Builds the payment authentication object for dependency injection. Each call to get resolves
 * eleven values from the injected providers, casts each one to its expected type, and hands them
 * to PaymentAuthFactory.create. The result of create is returned as Any.
 */
package unnamed

import android.content.Context

import kotlin.coroutines.CoroutineContext

class PaymentAuthProvider(
    private val module: UiComponentFactory,
    private val contextProvider: DependencyProvider,
    private val stripeRepositoryProvider: DependencyProvider,
    private val enableLoggingProvider: DependencyProvider,
    private val workContextProvider: DependencyProvider,
    private val uiContextProvider: DependencyProvider,
    private val threeDsReturnUrlMapProvider: Provider2,
    private val analyticsExecutorProvider: DependencyProvider,
    private val analyticsRequestFactoryProvider: DependencyProvider,
    private val publishableKeyProvider: DependencyProvider,
    private val productUsageProvider: DependencyProvider,
    private val flagProvider: ContextProvider,
) : Provider2 {
    /**
     * If a provider yields a value of the wrong type, the cast throws, and create is not reached.
     */
    override fun get(): Any {
        // Dependencies are resolved in declaration order before being passed on.
        val context = contextProvider.get() as Context
        val stripeRepository = stripeRepositoryProvider.get() as StripeRepository
        val enableLogging = enableLoggingProvider.get() as Boolean
        val workContext = workContextProvider.get() as CoroutineContext
        val uiContext = uiContextProvider.get() as CoroutineContext
        val threeDsReturnUrlMap = threeDsReturnUrlMapProvider.get() as Map<*, *>
        val analyticsExecutor = analyticsExecutorProvider.get() as AnalyticsRequestExecutor
        val analyticsRequestFactory = analyticsRequestFactoryProvider.get() as PaymentAnalyticsRequestFactory
        // The publishable key arrives as a function value, not as a resolved key.
        val publishableKey = publishableKeyProvider.get() as Function0<*>
        val productUsage = productUsageProvider.get() as Set<*>
        val flag = flagProvider.get() as Boolean
        // The argument order differs from the order in which the values are resolved: the
        // analytics executor and request factory come third and fourth, ahead of enableLogging.
        return PaymentAuthFactory.create(
            context,
            stripeRepository,
            analyticsExecutor,
            analyticsRequestFactory,
            enableLogging,
            workContext,
            uiContext,
            threeDsReturnUrlMap,
            publishableKey,
            productUsage,
            flag,
        )
    }
}
