package unnamed

import com.ralletix.model.business.OptionItem as FilterOption2

/**
 * Represents a category and its associated options
 */
class CategoryOptions2(val category: FilterCategory, val options: List<FilterOption2>) : OptionGroup
