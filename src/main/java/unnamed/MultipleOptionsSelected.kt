/*
 * A listing action that carries a filter category and the options chosen in it.
 */
package unnamed

data class MultipleOptionsSelected(val category: FilterCategory, val options: List<*>) : ListingAction
