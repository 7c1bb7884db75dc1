package unnamed

import com.ralletix.model.business.OptionId

/** Result of tapping one option of a sheet. */
class OptionClicked(val optionId: OptionId)
