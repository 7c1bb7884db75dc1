package unnamed

import com.ralletix.model.business.OptionId
import com.ralletix.model.business.OptionItem

/** Result of tapping one option of a sheet. */
class OptionClicked(val optionId: OptionId)

/** Result of confirming a multi-select sheet. */
object DoneClicked

/** The option chosen on a single-select category sheet. */
class CategoryOption(val category: FilterCategory, val option: OptionItem)
