/*
 * CurrencyFormatter and CurrencyUtils are one type, so extensions apply to both.
 */
package unnamed

typealias CurrencyFormatter = CurrencyUtils
