/*
 * Wraps one BillingPeriod so it can be offered as a SelectableOption.
 */
package unnamed

data class BillingPeriodOption(
    @JvmField val billingPeriod: BillingPeriod,
) : SelectableOption
