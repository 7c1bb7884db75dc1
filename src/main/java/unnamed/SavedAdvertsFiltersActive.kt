package unnamed

/** A folder other than FolderNone is chosen (sort order does not count). */
val SavedAdvertsFilters.isActive: Boolean get() = filtered
