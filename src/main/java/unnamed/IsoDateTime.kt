/*
 * Gives ZonedDate a second name; both names denote one type.
 */
package unnamed

typealias IsoDateTime = com.ralletix.model.business.date.ZonedDate
