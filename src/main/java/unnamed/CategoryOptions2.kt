package unnamed

/**
 * Represents a category and its associated options
 */
class CategoryOptions2(val category: FilterCategory, val options: List<FilterOption2>) : OptionGroup
