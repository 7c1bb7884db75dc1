package unnamed

import java.io.Serializable

/** Arguments of the category options sheet: its options and whether several may be chosen. */
class CategoryArgs(val category: FilterCategory, val title: String, val items: List<*>, val multiSelect: Boolean) : Serializable
