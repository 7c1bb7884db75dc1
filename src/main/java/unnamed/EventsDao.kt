/*
 * Lets this package name the model layer's events store directly.
 */
package unnamed

typealias EventsDao = com.ralletix.model.data.dao.EventsDao
