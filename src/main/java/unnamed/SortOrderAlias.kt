package unnamed

/** The sort orders of a search; the enum stands in the filters package. */
typealias SortOrder = com.ralletix.model.business.filters.SortedBy
