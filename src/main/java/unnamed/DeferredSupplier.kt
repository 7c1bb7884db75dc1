/*
 * Supplies a value on demand, with kind choosing the recipe. Kind 0 turns the provider's boolean
 * into a composition strategy, enabled or disabled. Any other kind tries to build the WeChat Pay
 * authenticator by reflection and otherwise returns the authenticator the provider supplies.
 */
package unnamed

class DeferredSupplier(
    val source: Any,
    val provider: DependencyProvider,
    val kind: Int,
) : Provider2 {
    override fun get(): Any? {
        return when (kind) {
        0 -> {
            val enabled = provider.get() as Boolean
            if (enabled) {
                CompositionStrategy.ENABLED
            } else {
                CompositionStrategy.DISABLED
            }
        }
        else -> {
            // The fallback is read from the provider before the reflective attempt, so the
            // provider is called even when reflection succeeds.
            val unsupportedAuthenticator = provider.get() as PaymentAuthenticatorFallback
            val result: Any? =
                try {
                    val instance =
                        Class
                            .forName("com.stripe.android.payments.wechatpay.WeChatPayAuthenticator")
                            .getConstructor()
                            .newInstance()
                    instance as PaymentAuthenticator<*>
                } catch (e: Throwable) {
                    ResultFailures.wrapFailure(e)
                }
            // Any throwable from the lookup, such as a missing class, a missing no-arg constructor
            // or a failed cast, is wrapped as a failure and selects the fallback instead.
            val authenticator = (if (result !is Failure) result else unsupportedAuthenticator) as PaymentAuthenticator<*>
            ProvidesChecks.requireProvided(authenticator)
            authenticator
        }
    }
}
}
