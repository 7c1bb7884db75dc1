package unnamed

/** The id of a billing-period option: the period it stands for. */
data class BillingPeriodId(val billingPeriod: Any)
