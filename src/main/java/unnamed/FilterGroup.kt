package unnamed

import java.io.Serializable

/**
 * Serializable value that holds a filter category with its title, its items and whether it is
 * selected.
 */
class FilterGroup(val category: FilterCategory, val title: String, val items: List<*>, val selected: Boolean) : Serializable
