/*
 * A single Provider that builds one of six payment-related objects, chosen by mId, from three
 * injected ValueProviders. Each get() call reads the providers and constructs a new instance. The
 * provider values are cast to the types the chosen branch expects, so each mId must be wired to
 * providers of matching types or a ClassCastException is thrown.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlin.coroutines.CoroutineContext

internal class ServiceFactory(
    private val requiredArgument: ValueProvider,
    val isChecked: ValueProvider,
    private val helpManager: ValueProvider,
    private val mId: Int
) : Provider {

    /**
     * An mId of 0 to 4 picks a specific branch. Any other value falls through to
     * ThreeDsComponents.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (mId) {
        0 -> {
            val context = requiredArgument.get() as Context
            val config = isChecked.get() as PaymentConfig2
            val logger = helpManager.get() as LogSink
            // Passes the application context rather than the supplied one. The billing
            // configuration is converted to billing-address parameters first.
            DefaultConfirmationHandler(
                context.applicationContext,
                config.environment,
                AdvertiserTypeMapper.toBillingAddressParameters(config.billingAddressConfig),
                config.existingPaymentMethodRequired,
                config.allowCreditCards,
                logger
            )
        }
        1 -> APIHandler(
            requiredArgument.get() as RequestExecutor,
            isChecked.get() as RequestOptionsSource,
            helpManager.get() as Map<String, String>
        )
        2 -> {
            val publishableKeyProvider = requiredArgument.get() as () -> String
            val stripeAccountIdProvider = isChecked.get() as () -> String?
            val config = helpManager.get() as PaymentConfig2
            AppContextProvider.Companion
            // Both key providers are invoked here, once per get(), so the keys reflect their
            // values at the moment of the call.
            val keys = MerchantKeys(publishableKeyProvider(), stripeAccountIdProvider())
            // The second argument is true when config.countryCode matches Locale.JAPAN's country
            // code, as decided by StringComparisons.matches.
            AppContextProvider(
                keys,
                StringComparisons.matches(config.countryCode, Locale.JAPAN.country)
            )
        }
        3 -> {
            // The context is only required here; the client is built from the factory's own context.
            val context = requiredArgument.get() as Context
            val config = isChecked.get() as PaymentConfig2
            val paymentsClientFactory = helpManager.get() as PaymentsClientFactory
            val environment = config.environment
            val builder = WalletSettingsBuilder(4)
            // Only config.environment feeds the wallet settings. No other config field affects the
            // client.
            builder.setEnvironmentValue(environment.value)
            val options = WalletSettings(builder)
            val settings = ApiSettings.DEFAULT
            val api = WalletApi.API
            WalletPaymentsClient(paymentsClientFactory.context, null, api, options, settings)
        }
        // The second provider must supply a function returning a nullable String, and the third a
        // set of strings.
        4 -> PaymentAnalyticsRequestFactory(
            requiredArgument.get() as Context,
            isChecked.get() as () -> String?,
            helpManager.get() as Set<String>
        )
        else -> ThreeDsComponents(
            requiredArgument.get() as Context,
            isChecked.get() as Boolean,
            helpManager.get() as CoroutineContext
        )
    }
}
