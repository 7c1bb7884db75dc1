/*
 * Makes MultiTypeAdapter another name for MultiTypeAdapter3, with no separate class.
 */
package unnamed

typealias MultiTypeAdapter = MultiTypeAdapter3
