package unnamed

/** The rent's period as the rent step shows it. */
val Rent.billingPeriod: RentBillingPeriod
    get() = if (period.isMonthly()) MonthlyBilling else WeeklyBilling

/** How often a budget or rent on the posting forms is counted: per month or per week. */
typealias BillingPeriod = PricePerUnit
