/*
 * Exposes the filters' SortedBy type under the SearchSort name.
 */
package unnamed

typealias SearchSort = com.ralletix.model.business.filters.SortedBy
