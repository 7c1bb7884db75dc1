package unnamed

/** The list of saved payment methods PriceCalculator's delete-dialog kind (13) removes from; stands for Stripe's internal adapter. */
interface MethodsAdapter
