/*
 * A short name for Stripe's JSON parser of an intent's next-action data.
 */
package unnamed

typealias JsonModelParser = com.stripe.android.core.model.parsers.ModelJsonParser<com.stripe.android.model.StripeIntent.NextActionData>
