/*
 * Gives RadioButtonConfig a second name; both names mean the same type.
 */
package unnamed

typealias RadioButtonModel = RadioButtonConfig
