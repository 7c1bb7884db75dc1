/*
 * Gives OfferedAdvertsDao the name PostAdvertOfferedDao, the type PostAdvertRepository takes as
 * offeredDao.
 */
package unnamed

typealias PostAdvertOfferedDao = OfferedAdvertsDao
