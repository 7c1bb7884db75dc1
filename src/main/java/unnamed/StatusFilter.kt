package unnamed

/** The option group of a featured-ads campaign's status (activated or deactivated). */
data object StatusFilter : FilterCategory
