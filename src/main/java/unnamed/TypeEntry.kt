/*
 * Gives FlagsBuilder a second name; both names denote one type.
 */
package unnamed

typealias TypeEntry = FlagsBuilder
