package unnamed

/**
 * Result of a products details query.
 *
 * @property billingResult The status of the query.
 * @property productDetailsList The details about the products queried.
 * @constructor create a new instance of [ProductDetailsResult]
 */
data class ProductDetailsResult(val billingResult: BillingStatus, val productDetailsList: List<*>?)
