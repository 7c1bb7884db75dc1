/*
 * Wraps a BillingPeriod as an Action, and toString prints only that period.
 */
package unnamed

data class BillingPeriodHolder(@JvmField val billingPeriod: BillingPeriod) : Action() {

    override fun toString(): String = "BillingPeriod(billingPeriod=$billingPeriod)"
}
