/*
 * Builds the age filter's form items from the current search filters and writes the edited minimum
 * and maximum back into them. loadFilters must run before getItems, options or applyFilters,
 * because they all read the lateinit list and would throw before it is set. applyFilters finds the
 * min/max field by its "age_range" key.
 */
package unnamed

import android.app.Application

import com.ralletix.spareroomuk.R

internal class AgeRangeFilter(application: Application, filterCode: Int) : FilterBase<SearchFilters>(application, filterCode) {

	private lateinit var filterItems: ArrayList<FilterItemParams>
	var options: ArrayList<FilterItemParams>
		get() = filterItems
		set(value) { filterItems = value }

	override fun getItems(): List<FilterItemParams> {
		return filterItems
	}

	override val titleRes: Int get() {
		return R.string.age
	}

	override fun loadFilters(searchFilters: SearchFilters) {
		filterItems = ArrayList()
		filterItems.add(SpaceViewParams(SpaceType.SMALL))

		val parametersMinMax =
			MinMaxEditTextParams("age_range")

		parametersMinMax.iconRes = R.drawable.ic_cake
		parametersMinMax.title = getString(R.string.ageRange)
		parametersMinMax.minLabel = getString(R.string.minimum)
		// The "18" and "99" placeholders are hints only; the actual starting values come from
		// searchFilters below.
		parametersMinMax.placeholder = "18"
		parametersMinMax.maxLabel = getString(R.string.maximum)
		parametersMinMax.secondPlaceholder = "99"
		parametersMinMax.minInputType = 2
		parametersMinMax.maxInputType = 2
		parametersMinMax.minSelected = searchFilters.minAge
		parametersMinMax.maxSelected = searchFilters.maxAge

		filterItems.add(parametersMinMax)
	}

	override fun applyFilters(searchFilters: SearchFilters, saveState: Boolean) {
		for (baseFilterItem in filterItems) {
			// Only the item keyed "age_range" is read, so the leading spacer is skipped; the cast
			// relies on that key belonging to a MinMaxEditTextParams.
			if (baseFilterItem.key == "age_range") {
				val minMax =
					baseFilterItem as MinMaxEditTextParams
				searchFilters.minAge = minMax.minSelected
				searchFilters.maxAge = minMax.maxSelected
			}
		}
		// Filters are always updated in memory, but persist runs only when saveState is true.
		if (saveState) {
			persist(searchFilters)
		}
	}
}
