/*
 * Gives Stripe's microdeposit-verification next-action data the name MicrodepositVerification,
 * without creating a new type.
 */
package unnamed

typealias MicrodepositVerification = com.stripe.android.model.StripeIntent.NextActionData.VerifyWithMicrodeposits
