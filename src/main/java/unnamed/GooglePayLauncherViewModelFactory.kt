/*
 * Assembles a GooglePayLauncherViewModel and its collaborators from the launcher arguments and the
 * stored payment configuration. create first resolves the Application and PaymentConfiguration. It
 * then builds a Stripe repository, a Google Pay availability repository, a wallet payments client,
 * a payment controller and a JSON factory. All of these share one publishable key, the
 * GooglePayLauncher product-usage tag and workContext. isLive chooses the ENABLED or DISABLED
 * strategy passed to the repositories and is also forwarded to the controller.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class GooglePayLauncherViewModelFactory(
    private val args: PaymentIntentBase,
    private val isLive: Boolean = false,
    private val workContext: CoroutineContext = Dispatchers.IO,
) : ViewModelProviderFactory {

    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        val application: Application = AppUtils.requireApplication(extras)
        val environment = args.config.environment
        val logger = if (isLive) {
            CompositionStrategy.ENABLED
        } else {
            CompositionStrategy.DISABLED
        }
        // The cached configuration is used when present. Otherwise it is rebuilt from the stored
        // publishable key and account id and cached in PaymentConfiguration.instance, so later
        // calls skip the preferences read. With no stored key, create throws
        // IllegalStateException.
        val paymentConfiguration = PaymentConfiguration.instance ?: run {
            val prefs: SharedPreferences = PaymentConfigurationStore(application).prefs
            val storedKey = prefs.getString("key_publishable_key", null)
            val loaded = if (storedKey != null) {
                PaymentConfiguration(storedKey, prefs.getString("key_account_id", null))
            } else {
                null
            }
            if (loaded == null) {
                throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
            }
            PaymentConfiguration.instance = loaded
            loaded
        }
        val productUsage = setOf("GooglePayLauncher")
        val publishableKey = paymentConfiguration.publishableKey
        // The analytics factory and the repository below share the single GooglePayLauncher tag.
        val analyticsRequestFactory = PaymentAnalyticsRequestFactory(application, publishableKey, productUsage)
        val stripeRepository = StripeRepository(
            application,
            PublishableKeyProvider(publishableKey, 3),
            logger,
            workContext,
            productUsage,
            null,
            analyticsRequestFactory,
            null,
            31684,
        )
        val googlePayEnvironment = args.config.environment
        val billingAddressConfig = args.config.billingAddressConfig
        val isRequired = billingAddressConfig.isRequired
        // The format is chosen by ordinal: 0 maps to Min, 1 maps to Full, and any other ordinal
        // throws NoWhenBranchMatchedException.
        val format = when (billingAddressConfig.format.ordinal) {
            0 -> BillingAddressFormat.Min
            1 -> BillingAddressFormat.Full
            else -> throw NoWhenBranchMatchedException()
        }
        val billingAddressParameters = BillingAddressParameters(
            isRequired,
            format,
            billingAddressConfig.isPhoneNumberRequired,
        )
        // Whether an existing payment method is required and whether credit cards are allowed come
        // straight from the launcher config.
        val googlePayRepository = GooglePayAvailabilityRepository(
            application,
            googlePayEnvironment,
            billingAddressParameters,
            args.config.existingPaymentMethodRequired,
            args.config.allowCreditCards,
            logger,
        )
        // The wallet options carry the same environment value as the launcher config, so the
        // payments client and the availability check use one environment.
        val walletOptionsBuilder = WalletOptionsBuilder(4)
        walletOptionsBuilder.setEnvironment(environment.value)
        val walletOptions = WalletOptions(walletOptionsBuilder)
        val paymentsClient = WalletPaymentsClient(application, null, WalletApi.API, walletOptions, ApiSettings.DEFAULT)
        val stripeAccountId = paymentConfiguration.stripeAccountId
        // Request options are built from the publishable key and the optional connected account id
        // loaded above.
        val requestOptions = RequestOptionsProvider(4, publishableKey, stripeAccountId)
        val paymentController = PaymentController(
            application,
            PublishableKeyProvider(publishableKey, 2),
            stripeRepository,
            isLive,
            workContext,
            480,
        )
        val accountKeys = AccountKeys(publishableKey, stripeAccountId)
        val config = args.config
        // merchantCountryCode is compared with Locale.JAPAN.country ("JP") while ignoring case, so
        // "jp" or "JP" sets isJapan to true for the JSON factory.
        val isJapan = StringUtils.equalsIgnoreCase(config.merchantCountryCode, Locale.JAPAN.country)
        val jsonFactory = PaymentJsonFactory(accountKeys, isJapan)
        // The view model gets a new SavedStateHandle created from the same extras.
        return GooglePayLauncherViewModel(
            paymentsClient,
            requestOptions,
            args,
            stripeRepository,
            paymentController,
            jsonFactory,
            googlePayRepository,
            extras.createSavedStateHandle(),
        )
    }
}
