package unnamed

/** The stored searches' filters adapter, as the app's module builds it (from the date helper). */
typealias ParamsToFiltersAdapter = DateLabelFormatter
