package unnamed

import com.stripe.android.core.networking.AnalyticsEvent

/** Stripe analytics events the card form reports. */
enum class PaymentEvent(override val eventName: String) : AnalyticsEvent {
    CardMetadataMissingRange("card_metadata_missing_range"),
}
