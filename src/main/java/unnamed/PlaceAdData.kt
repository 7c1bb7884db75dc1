/*
 * Gives ValueWrapper2 the second name PlaceAdData; both name one type.
 */
package unnamed

typealias PlaceAdData = ValueWrapper2
