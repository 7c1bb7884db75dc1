package unnamed

/** The rent's period as the rent step shows it. */
val Rent.billingPeriod: RentBillingPeriod
    get() = if (period.isMonthly()) MonthlyBilling else WeeklyBilling
