package unnamed

import com.ralletix.model.business.filters.SortedBy
import com.ralletix.spareroomuk.R

/** The sort the saved adverts list is in. */
val SavedAdvertsFilters.sortFilter: SortOption? get() = sortedBy

/** The toolbar's name for the saved adverts' sort order, as the results sort sheet names it. */
fun Dialogs.sortLabel(option: SortOption): String = getString(
    when (option.sortedBy) {
        SortedBy.DEFAULT -> R.string.def
        SortedBy.LAST_UPDATED -> R.string.last_updated
        SortedBy.NEWEST -> R.string.newest
        SortedBy.PRICE_LOW_TO_HIGH -> R.string.lowest_rent
        SortedBy.PRICE_HIGH_TO_LOW -> R.string.highest_rent
    }
)
