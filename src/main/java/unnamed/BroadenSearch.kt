/*
 * Search suggestion whose item key is the filters' hash code as text.
 */
package unnamed

data class BroadenSearch(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val filters: FilterSet,
): UnitItem(filters.hashCode().toString())
