/*
 * Serializable filter category with a title, a replaceable options list and a multi-select flag.
 */
package unnamed

import java.io.Serializable

internal class CategoryOptions(val category: FilterCategory, val title: String, var options: List<*>, val multiSelect: Boolean) :
    Serializable
