package unnamed

import java.io.Serializable

/**
 * Serializable, so the category and items must also serialize at runtime.
 */
class FilterGroup<T : DomainObject, I : ItemId>(val category: FilterCategory<T, I>, val title: String, val items: List<AbstractFilterListItem.FilterItem<I>>, val selected: Boolean) : Serializable
