/*
 * Gives SwitchCallback a second name; both names denote one type.
 */
package unnamed

typealias TypeCallback = SwitchCallback
