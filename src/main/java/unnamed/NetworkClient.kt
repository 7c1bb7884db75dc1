/*
 * Lets code name Stripe's default network client by this shorter alias.
 */
package unnamed

typealias NetworkClient = com.stripe.android.core.networking.DefaultStripeNetworkClient
