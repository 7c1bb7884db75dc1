package unnamed

import com.ralletix.model.business.OptionItem

/** What the user did in a listing's option sheets, as the screens post it back. */
sealed interface ListingAction

/** One option of [category] was chosen. */
data class OptionSelected(val category: Any?, val option: OptionItem) : ListingAction
