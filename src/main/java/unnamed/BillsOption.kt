/*
 * Wraps one BillsOption in a data class so instances compare by value.
 */
package unnamed

data class BillsOptionValue(val bills: BillsOption)
