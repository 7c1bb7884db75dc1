package unnamed

import com.ralletix.model.business.OptionItem

/** What was chosen on a filter's option sheet. */
sealed interface FilterOptionsResult

data class SingleOptionChosen(val category: Any?, val option: OptionItem) : FilterOptionsResult

data class MultipleOptionsChosen(val category: FilterCategory, val options: List<OptionItem>) : FilterOptionsResult
