package unnamed

/** Stripe's shipping method, as the payment session and its shipping list hold it. */
typealias CurrencyRecord = com.stripe.android.model.ShippingMethod
