package unnamed

/**
 * Wraps the loaded list; its entries may be null.
 */
data class Loaded(
    val items: ArrayList<Any?>
) : FilterSectionBase2()
