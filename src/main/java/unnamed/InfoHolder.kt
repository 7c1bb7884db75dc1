/*
 * Wraps a PeriodInfo so it can be passed as a BillingPeriodSource.
 */
package unnamed

class InfoHolder(
    val info: PeriodInfo,
) : BillingPeriodSource
