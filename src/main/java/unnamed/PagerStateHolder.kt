package unnamed

/** What a pager's page-change callback (CompositeCallback, payload 2) tells of a page change. */
interface PagerStateHolder {
    fun update(settled: Boolean)
}
