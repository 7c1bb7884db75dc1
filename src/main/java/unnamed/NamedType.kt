/*
 * Pairs a BillingPeriod with a name string as two read-only properties.
 */
package unnamed

class NamedType(val type: BillingPeriod, val name: String)
