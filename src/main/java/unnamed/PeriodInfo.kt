/*
 * Lets code use the BillingPeriod type under the name PeriodInfo.
 */
package unnamed

typealias PeriodInfo = BillingPeriod
