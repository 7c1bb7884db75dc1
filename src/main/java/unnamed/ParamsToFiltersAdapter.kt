package unnamed

/** Reads filters back from search parameters. */
typealias ParamsToFiltersAdapter = com.ralletix.model.business.filters.ParametersToFiltersAdapter
