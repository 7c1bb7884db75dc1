/*
 * Gives the model's zoned date type the shorter name AvailableFromDate.
 */
package unnamed

typealias AvailableFromDate = com.ralletix.model.business.date.ZonedDate
