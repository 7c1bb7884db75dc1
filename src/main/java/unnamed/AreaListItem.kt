/*
 * Another name for the business model's Area type, within this package.
 */
package unnamed

typealias AreaListItem = com.ralletix.model.business.Area
