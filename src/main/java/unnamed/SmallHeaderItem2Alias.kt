/*
 * Gives SmallHeaderItem a second name, SmallHeaderItem2, with the same type.
 */
package unnamed

typealias SmallHeaderItem2 = SmallHeaderItem
