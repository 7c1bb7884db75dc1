/*
 * Gives IconItem a second name; both refer to one type.
 */
package unnamed

typealias IconModel = IconItem
