package unnamed

/** The plan a purchase is billed under. */
interface BillingPlan
