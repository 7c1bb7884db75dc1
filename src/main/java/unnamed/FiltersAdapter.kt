/*
 * Gives the library's parameters-to-filters adapter a local name.
 */
package unnamed

typealias FiltersAdapter = com.ralletix.model.business.filters.ParametersToFiltersAdapter
