/*
 * Builds a payment client from a publishable key. The init block creates a repository on the
 * application context, checks the key, builds a payment controller over that same repository and
 * sets the I/O dispatcher as work context. The key is checked twice, and either time a blank key
 * or one starting with sk_ throws IllegalArgumentException before publishableKey is assigned.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

class Stripe(
	context: Context,
	publishableKey: String,
	val stripeAccount: String? = null,
) {
	val stripeRepository: StripeRepository
	val paymentController: PaymentController
	val workContext: CoroutineContext
	
	val publishableKey: String
	
	init {
		val applicationContext = context.applicationContext
		val stripeRepository = StripeRepository(
			context.applicationContext,
			StringSupplier(publishableKey, 5),
			CompositionStrategy.current,
			null,
			betas = emptySet()
		)
		
		if (publishableKey.isBlank()) {
			throw IllegalArgumentException("Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request. For more info, see https://stripe.com/docs/keys")
		} else if (publishableKey.startsWith("sk_")) {
			throw IllegalArgumentException("Invalid Publishable Key: You are using a secret key instead of a publishable one. For more info, see https://stripe.com/docs/keys")
		}
		
		val applicationContext2 = applicationContext.applicationContext
		// A second supplier over the same key, built separately from the one given to the
		// repository.
		val publishableKeySupplier : Function0<String?> = StringSupplier(publishableKey, 6)
		
		// The controller receives the same repository instance that this class exposes as
		// stripeRepository.
		val paymentController1 = DefaultPaymentController(
			applicationContext2,
			publishableKeySupplier,
			stripeRepository,
			false,
		)
		
		this.stripeRepository = stripeRepository
		this.paymentController = paymentController1
		this.workContext = Dispatchers.ioDispatcher
		
		if (publishableKey.isBlank()) {
			throw IllegalArgumentException("Invalid Publishable Key: You must use a valid Stripe API key to make a Stripe API request. For more info, see https://stripe.com/docs/keys")
		} else if (publishableKey.startsWith("sk_")) {
			throw IllegalArgumentException("Invalid Publishable Key: You are using a secret key instead of a publishable one. For more info, see https://stripe.com/docs/keys")
		}
		
		this.publishableKey = publishableKey
	}
	
	companion object {
		
		val enabled: Boolean = true
		
		/**
		 * Runs once, when the companion is first initialized; the built string is not stored.
		 */
		init {
			ApiVersion.DEFAULT.buildCodeString()
		}
	}
}
