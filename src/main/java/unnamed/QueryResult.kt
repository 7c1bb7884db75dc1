package unnamed

/** What a query returned: its status and the items found; [failure] stands for a query that failed. */
class QueryResult(val status: Any?, val items: List<*>?) {
    companion object {
        @JvmField
        val failure = QueryResult(null, null)
    }
}
