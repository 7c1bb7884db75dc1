package unnamed

/** The period a rent or budget is charged for: per month or per week. */
typealias BillingPeriod = PricePerUnit
