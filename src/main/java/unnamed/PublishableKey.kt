package unnamed

/** A Stripe publishable key. */
class PublishableKey(val value: String)
