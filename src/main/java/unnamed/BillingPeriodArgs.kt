/*
 * Carries a BillingPeriod as a BillingEvent, holding nothing else.
 */
package unnamed

class BillingPeriodArgs(
    val billingPeriod: BillingPeriod
) : BillingEvent
