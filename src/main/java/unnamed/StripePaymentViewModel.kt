package unnamed

/** The Stripe payment form's view model. */
typealias StripePaymentViewModel = CardFormViewModel
