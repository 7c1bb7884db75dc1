/*
 * AdvertDao is another name for AdvertsDao, not a separate type.
 */
package unnamed

typealias AdvertDao = AdvertsDao
