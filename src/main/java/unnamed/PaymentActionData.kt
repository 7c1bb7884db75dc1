/*
 * Gives the Stripe SDK's StripeIntent.NextActionData a local name; both denote one type.
 */
package unnamed

typealias PaymentActionData = com.stripe.android.model.StripeIntent.NextActionData
