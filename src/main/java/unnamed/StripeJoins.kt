/*
 * Gives short local names to Stripe's card, networking and analytics types and to Boolean state
 * flows.
 */
package unnamed

// Stripe's card account range lookup under the names the merged repository class uses.

typealias AccountRange = com.stripe.android.model.AccountRange

typealias CardMetadata = com.stripe.android.model.CardMetadata

typealias AnalyticsRequestExecutor = com.stripe.android.core.networking.AnalyticsRequestExecutor

typealias ApiRequestOptions = com.stripe.android.core.networking.ApiRequest.Options

typealias PaymentAnalyticsRequestFactory = com.stripe.android.networking.PaymentAnalyticsRequestFactory

typealias PaymentsRepository = com.stripe.android.networking.StripeRepository

/**
 * A card number as typed, before validation.
 */
typealias CardNumberInput = com.stripe.android.cards.CardNumber.Unvalidated

/**
 * Both flow names are fixed to Boolean, so they cannot name flows of any other type.
 */
typealias MutableValueFlow = kotlinx.coroutines.flow.MutableStateFlow<Boolean>

typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<Boolean>
