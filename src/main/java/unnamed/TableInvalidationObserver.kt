/*
 * Maps table ids to table names and, given a set of invalidated ids, passes the matching names to
 * observer. Ids and names pair up by index.
 */
package unnamed

class TableInvalidationObserver(
    val observer: YF1,
    val tableIds: IntArray,
    val tableNames: Array<out String>,
) {
    /**
     * Holds only the first name, so the single-table case can answer without building a new set.
     */
    val tableNameSet: Set<String> = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()

    /**
     * Passes the names of the observed tables whose ids are in [invalidatedTablesIds] to [observer],
     * if there are any.
     */
    fun notifyInvalidated(invalidatedTablesIds: Set<Int>) {
        val invalidatedTables = when {
            tableIds.isEmpty() -> emptySet()
            tableIds.size == 1 -> {
                if (invalidatedTablesIds.contains(tableIds[0])) tableNameSet else emptySet()
            }
            else -> buildSet {
                tableIds.forEachIndexed { index, tableId ->
                    if (invalidatedTablesIds.contains(tableId)) {
                        add(tableNames[index])
                    }
                }
            }
        }
        // observer is not called when no observed table matched.
        if (invalidatedTables.isNotEmpty()) {
            observer.x(invalidatedTables)
        }
    }

    init {
        // Throws IllegalStateException at construction when the arrays differ in length, since
        // matching relies on the same index in both.
        check(tableIds.size == tableNames.size)
    }
}
