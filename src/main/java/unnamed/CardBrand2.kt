package unnamed

/** The brand Stripe's card number field reads from the digits typed. */
typealias CardBrand2 = com.stripe.android.model.CardBrand
