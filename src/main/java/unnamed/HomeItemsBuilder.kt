/*
 * Gives HomeViewModel3 a second name; both refer to one type.
 */
package unnamed

typealias HomeItemsBuilder = HomeViewModel3
