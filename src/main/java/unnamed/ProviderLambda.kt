/*
 * Builds the objects a Google Pay activity needs, one per call, with kind choosing which. Kind 0
 * makes a payments client from the environment in the activity's H0, and kinds 1 and 2 return
 * members d and e of a payment configuration. Any other kind makes a view-model factory. The
 * configuration lookup caches what it loads in PaymentConfiguration.i, so only the first lookup
 * reads shared preferences.
 */
package unnamed

import com.stripe.android.googlepaylauncher.StripeGooglePayActivity

class ProviderLambda(@JvmField val activity: StripeGooglePayActivity, @JvmField val kind: Int) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A null H0 throws UninitializedPropertyAccessException, as reading an unset
                // lateinit property would.
                val args = activity.H0
                    ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                val cfg = args.config.environment
                val builder = PaymentOptionsBuilder(4)
                builder.setEnvironment(cfg.value)
                val opts = PaymentOptions(builder)
                // The client receives the activity, a null argument, WalletApi.API, the built
                // options and the default environment constant.
                val env = PaymentEnvironmentConstants.DEFAULT
                GooglePaymentsClient(activity, null, WalletApi.API, opts, env)
            }
            1 -> {
                // Falls back to the stored configuration when none is cached in memory.
                var cfg = PaymentConfiguration.i
                // The in-memory configuration is tried first, and the stored preferences are read
                // only when it is null.
                if (cfg == null) {
                    val store = PaymentConfigurationStore(activity)
                    val prefs = store.prefs
                    val key = prefs.getString("key_publishable_key", null)
                    // A missing publishable key leaves cfg null and leads to the exception below.
                    // The account id is optional and may be null.
                    cfg = if (key != null) {
                        val acct = prefs.getString("key_account_id", null)
                        PaymentConfiguration(key, acct)
                    } else null
                    if (cfg == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    // The loaded configuration is written back so later calls skip the
                    // preferences.
                    PaymentConfiguration.i = cfg
                }
                cfg.d
            }
            2 -> {
                // The lookup is the same as in kind 1 and differs only in the member returned.
                var cfg = PaymentConfiguration.i
                if (cfg == null) {
                    val store = PaymentConfigurationStore(activity)
                    val prefs = store.prefs
                    val key = prefs.getString("key_publishable_key", null)
                    cfg = if (key != null) {
                        val acct = prefs.getString("key_account_id", null)
                        PaymentConfiguration(key, acct)
                    } else null
                    if (cfg == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfiguration.i = cfg
                }
                cfg.e
            }
            else -> {
                val app = activity.getApplication()
                // A null E0 value throws on this cast, while F0 below may be null.
                val key = activity.E0.value as String
                val clientSecret = activity.F0.value as String?
                val args = activity.H0
                    ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                // The factory is given the Application, not the activity itself.
                GooglePayViewModelFactory(app, key, clientSecret, args)
            }
        }
    }
}
