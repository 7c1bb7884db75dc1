/*
 * A local name for Stripe's OXXO voucher details of a next action.
 */
package unnamed

typealias VoucherDetails = com.stripe.android.model.StripeIntent.NextActionData.DisplayOxxoDetails
