package unnamed

/** The filters-to-parameters slot of the filters AccountDao (variant 13), as the DI fills it. */
typealias FiltersToParamsAdapter2 = DateLabelFormatter

/** The parameters-to-filters slot of the filters AccountDao (variant 13), as the DI fills it. */
typealias ParamsToFiltersAdapter2 = DateRangeFormatter
