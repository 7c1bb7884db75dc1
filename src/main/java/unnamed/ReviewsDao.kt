/*
 * Gives LocalDataLoader a second name, ReviewsDao; both name one type.
 */
package unnamed

typealias ReviewsDao = LocalDataLoader
