/*
 * Gives TransitionMode a second name, so both names denote one type.
 */
package unnamed

typealias NavigationMode = TransitionMode
