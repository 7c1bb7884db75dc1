/*
 * Another name for AdvertPreviewBuilder; both names mean one type.
 */
package unnamed

typealias BillingPeriodBuilder = AdvertPreviewBuilder
