package unnamed

/** The rows of the my adverts list: those shown so far and those of the whole response. */
data class MyAdvertsRows(val pagedRows: List<Any>, val advertRows: List<Any>)
