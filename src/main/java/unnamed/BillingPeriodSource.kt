package unnamed

/**
 * What the home screen is told about a billing period to show.
 */
interface BillingPeriodSource
