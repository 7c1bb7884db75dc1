package unnamed

import com.stripe.android.core.model.StripeModel

/**
 * The payment models are Stripe models.
 */
interface BillingDetailsLike : StripeModel
