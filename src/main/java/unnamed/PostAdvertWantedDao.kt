/*
 * Gives WantedAdvertsDao a second name; both names mean one type.
 */
package unnamed

typealias PostAdvertWantedDao = WantedAdvertsDao
