/*
 * Carries a BillingPeriod wherever a BillingPeriodSource is expected.
 */
package unnamed

class BillingPeriodHolder2(
    val billingPeriod: BillingPeriod
) : BillingPeriodSource
