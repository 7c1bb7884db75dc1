package unnamed

import android.app.Application

/**
 * A search filter section over a [FilterSet2]: subclasses give their rows either as [filterItems] or
 * as [items], their title as [titleRes] or [titleResId], and build them in [populate] or
 * [populateItems].
 */
abstract class FilterSectionBase(application: Application?, index: Int = 0) : FilterBase<FilterSet2>(application, index) {

    open var items: ArrayList<FilterItemParams> = ArrayList()

    open val filterItems: List<FilterItemParams>?
        get() = items

    open val titleResId: Int
        get() = 0

    override val titleRes: Int
        get() = titleResId

    override fun getItems(): List<*>? = filterItems

    open fun populateItems(filters: FilterSet2) {}

    open fun populate(filters: FilterSet2) = populateItems(filters)

    override fun loadFilters(filters: FilterSet2) = populate(filters)

    companion object {
        @JvmStatic
        fun spacer(): FilterItemParams = SpaceViewParams(SpaceType.SMALL)

        /** Swaps an age range whose minimum is above its maximum. */
        @JvmStatic
        fun normalizeFilters(filters: FilterSet2) {
            val min = filters.minAge
            val max = filters.maxAge
            if (min != null && max != null && min > max) {
                filters.minAge = max
                filters.maxAge = min
            }
        }

        /** Swaps a rent range whose minimum is above its maximum. */
        @JvmStatic
        fun onFiltersApplied(filters: FilterSet2) {
            val min = filters.minRent
            val max = filters.maxRent
            if (min != null && max != null && min.amount > max.amount) {
                filters.minRent = max
                filters.maxRent = min
            }
        }
    }
}
