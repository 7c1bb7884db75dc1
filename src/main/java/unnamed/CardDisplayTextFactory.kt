package unnamed

/** Makes the card text PriceCalculator's delete-dialog kind (13) shows; stands for Stripe's internal factory. */
interface CardDisplayTextFactory
