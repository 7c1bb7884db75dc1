/*
 * Gives LabelFormatter a second name; both names denote one type.
 */
package unnamed

typealias OptionBuilder = LabelFormatter
