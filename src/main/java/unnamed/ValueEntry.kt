/*
 * Pairs a number with a flag; data-class equality compares both fields.
 */
package unnamed

data class ValueEntry(val number: Int, val flag: Boolean)
