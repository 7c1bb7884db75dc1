/*
 * Search mode type pairing a filter set with a sort-direction flag.
 */
package unnamed

class FilterState(
    val filters: FilterSet,
    val sortAscending: Boolean,
) : SearchModeType
