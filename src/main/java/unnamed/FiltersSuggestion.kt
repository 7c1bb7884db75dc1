package unnamed

/** A broaden-search suggestion that drops some filters: what it drops, and the filters left. */
class FiltersSuggestion(val filtersToRemoveSummary: String, val newFilters: FilterSet)
