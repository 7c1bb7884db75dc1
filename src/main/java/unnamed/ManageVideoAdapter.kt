/*
 * Lets code name MultiTypeAdapter3 as ManageVideoAdapter; both names mean one type.
 */
package unnamed

typealias ManageVideoAdapter = MultiTypeAdapter3
