package unnamed

/** The option category of the billing-period sheet. */
object BillingPeriodCategory
