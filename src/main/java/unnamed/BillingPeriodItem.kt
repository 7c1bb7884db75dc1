/*
 * Wraps a single billing period so it can be supplied as a billing period source.
 */
package unnamed

class BillingPeriodItem(val billingPeriod: BillingPeriod) : BillingPeriodSource
