package unnamed

import com.ralletix.model.business.filters.Filters

import com.ralletix.model.business.filters.FiltersWanted

import com.ralletix.model.business.filters.Filters.GenderFilter as GenderMix
import com.ralletix.model.business.filters.Filters.ShareType as GenderPreference

import android.app.Application
import com.ralletix.spareroomuk.R

/**
 * It generates the items in SearchFilters
 */
internal class SearchFiltersItems(
	private val featureManager: FeatureManager,
	private val subtitleUtil: ListingTextFormatter,
	application: Application
) : FilterBase<SearchFilters>(application, 0) {

	/**
	 * Rebuilt from scratch on every populateItems call, so applyItems only sees the rows from the
	 * latest population.
	 */
	private var items = ArrayList<FilterItemParams>()

	override val titleRes: Int get() {
		return R.string.filters
	}

	/**
	 * Generates a list of FilterItemParams: CompoundButton for instance
	 *
	 * @param filters
	 */
	override fun loadFilters(filters: SearchFilters) {
		// A fresh list rather than clear(), so a list already handed out by getItems keeps its old
		// rows.
		items = ArrayList()
		items.add(SpaceViewParams(SpaceType.SMALL))
		items.add(
			createItem("wanted_budget", R.drawable.ic_budget, R.string.budget, getBudgetText(filters))
		)
		items.add(
			createItem(
				"wanted_availability",
				R.drawable.ic_calendar,
				R.string.availability,
				getAvailabilityText(filters)
			)
		)
		items.add(
			createItem(
				"wanted_bedroom_preference",
				R.drawable.ic_double_bed,
				R.string.bedroomPreference,
				subtitleUtil.formatRoomType(filters.roomTypes, false)
			)
		)
		items.add(SpaceViewParams(SpaceType.DIVIDER))
		// The same feature flag switches the title here and decides whether the smoking row exists
		// further down.
		items.add(
			createItem(
				"wanted_gender",
				R.drawable.ic_male_user,
				if (isLgbtqEnabled) R.string.genderSexuality else R.string.gender,
				getLifestyleText(filters)
			)
		)
		items.add(
			createItem("wanted_age", R.drawable.ic_cake, R.string.age, getAgeText(filters))
		)
		items.add(
			createItem(
				"wanted_employment_status",
				R.drawable.ic_professional,
				R.string.employmentStatus,
				getEmploymentText(filters)
			)
		)
		items.add(
			createItem(
				"wanted_relationship",
				R.drawable.ic_male_user,
				R.string.relationshipStatus,
				getRelationshipText(filters)
			)
		)
		if (isLgbtqEnabled) {
			items.add(
				createItem(
					"wanted_smoking",
					R.drawable.ic_smoking,
					R.string.smokingPreference,
					getSmokingText(filters)
				)
			)
		}
		items.add(SpaceViewParams(SpaceType.DIVIDER))
		items.add(
			createItem("keywords", R.drawable.ic_keyword, R.string.keywords, KeywordsFormatter.formatKeywords(filters))
		)
		items.add(SpaceViewParams(SpaceType.DIVIDER))
		items.add(
			CompoundButtonParams(
				"wanted_with_photos",
				SelectionStyle.CHECK_BOX,
				colorTheme = ColorTheme.ORANGE,
				title = getString(R.string.advertsWithPhotos),
				iconRes = R.drawable.ic_photos,
				checked = filters.photoAdsOnly
			)
		)
		// The checkbox reads "include hidden", the inverse of isHideUnsuitable, so the value is
		// negated here and negated back in applyItems.
		items.add(
			CompoundButtonParams(
				"wanted_unsuitable",
				SelectionStyle.CHECK_BOX,
				colorTheme = ColorTheme.ORANGE,
				title = getString(R.string.includeHidden),
				iconRes = R.drawable.ic_decline,
				checked = filters.hideUnsuitable.not()
			)
		)
		items.add(SpaceViewParams(SpaceType.BIG))
	}

	/**
	 * Applies items in SearchFilters
	 *
	 * @param filters
	 * @param state
	 */
	override fun applyFilters(filters: SearchFilters, state: Boolean) {
		// Only the two checkbox rows are written back; the chevron rows are not read here, and the
		// state argument is unused.
		for (item in items) {
			when (item.key) {
				"wanted_with_photos" ->
					filters.photoAdsOnly = (item as CompoundButtonParams).checked
				"wanted_unsuitable" ->
					filters.hideUnsuitable = ((item as CompoundButtonParams).checked).not()
			}
		}
	}

	/**
	 * @param filters
	 *
	 * @return budget string
	 */
	fun getBudgetText(filters: SearchFilters): String {
		val minBudget = filters.minRent
		val maxBudget = filters.maxRent
		// Both bounds null gives an empty value so the row shows its "no preference" hint; one
		// bound alone is still formatted.
		return if (minBudget == null && maxBudget == null) {
			""
		} else {
			subtitleUtil.formatPriceRange(minBudget, maxBudget)
		}
	}

	/**
	 * Get availability string
	 *
	 * @param filters to generate string from.
	 *
	 * @return string with availability
	 */
	fun getAvailabilityText(filters: SearchFilters): String {
		val stringBuilder = StringBuilder()
		val availabilityDate = filters.availableFrom
		availabilityDate?.let {
			stringBuilder.append(DateFormatter.formatDate(availabilityDate))
		}
		if (isLgbtqEnabled) {
			// A term that is set but whose value is missing or not an integer is passed on as 0,
			// while an unset term is passed as null.
			val hasMinDuration = filters.minTerm != Filters.MinTerm.NOT_SET
			val hasMaxDuration = filters.maxTerm != Filters.MaxTerm.NOT_SET
			if (hasMinDuration || hasMaxDuration) {
				// Bullet separators go in only between non-empty parts, so a result never starts
				// with one.
				if (stringBuilder.isNotEmpty()) {
					stringBuilder.append(getString(R.string.bullet_point))
				}
				val minDuration =
					if (hasMinDuration) filters.minTerm.value?.toIntOrNull() ?: 0 else null
				val maxDuration =
					if (hasMaxDuration) filters.maxTerm.value?.toIntOrNull() ?: 0 else null
				stringBuilder.append(subtitleUtil.formatDurationRange(minDuration, maxDuration))
			}
			if (filters.daysOfWeek != Filters.DaysOfWeek.NOT_SET) {
				// Any other DayRange maps to empty text, but the bullet is still appended if text
				// precedes it.
				val dayRange = when(filters.daysOfWeek) {
					Filters.DaysOfWeek.WEEKDAYS -> getString(R.string.monday_to_friday)
					Filters.DaysOfWeek.WEEKENDS -> getString(R.string.weekends_only)
					Filters.DaysOfWeek.SEVEN_DAYS -> getString(R.string.all_week)
					else -> ""
				}
				if (stringBuilder.isNotEmpty()) {
					stringBuilder.append(getString(R.string.bullet_point))
				}
				stringBuilder.append(dayRange)
			}
		}
		return stringBuilder.toString()
	}

	/**
	 * @param filters
	 *
	 * @return genders and lgbtq string to show lifestyle text: Male | Lgbtq
	 */
	fun getLifestyleText(filters: SearchFilters): String {
		val lifestyleBuilder = StringBuilder()
		val gender = filters.genderMix
		if (gender !== GenderMix.NOT_SET) {
			lifestyleBuilder.append(subtitleUtil.formatGenderMix(gender))
		}
		// The LGBTQ part is shown only when the filter is set and the feature is on, so it is
		// hidden once the flag is off.
		if (filters.gayShare && isLgbtqEnabled) {
			if (lifestyleBuilder.isNotEmpty()) {
				lifestyleBuilder.append(getString(R.string.bullet_point))
			}
			lifestyleBuilder.append(getString(R.string.lgbtq))
		}
		return lifestyleBuilder.toString()
	}

	/**
	 * @param filters
	 *
	 * @return string for age
	 */
	fun getAgeText(filters: SearchFilters): String {
		val minAge = filters.minAge
		val maxAge = filters.maxAge
		return if (minAge == null && maxAge == null) {
			""
		} else {
			subtitleUtil.formatAgeRange(minAge, maxAge)
		}
	}

	/**
	 * @param filters
	 *
	 * @return string for employment preferences if the user has selected some
	 */
	fun getEmploymentText(filters: SearchFilters): String {
		// The employment row is built from genderPreference and genderMix rather than from an
		// employment field.
		val genderPreference = filters.shareType
		return if (genderPreference !== GenderPreference.NOT_SET) {
			subtitleUtil.formatGenderPreference(
				genderPreference,
				GenderMixMapper.toGender(filters.genderMix)
			)
		} else {
			""
		}
	}

	/**
	 * @param filters from which preference is pulled
	 *
	 * @return string for relationship preferences if the user has selected some
	 */
	fun getRelationshipText(filters: SearchFilters): String {
		val relationshipPreference: FiltersWanted.Couples = filters.couples
		return when (relationshipPreference) {
			FiltersWanted.Couples.NO -> getString(R.string.noCouples)
			else -> ""
		}
	}

	/**
	 * @param filters from which preference is pulled
	 */
	fun getSmokingText(filters: SearchFilters): String {
		// This check repeats the one in populateItems so a direct call also returns empty while
		// the feature is off.
		if (isLgbtqEnabled.not()) return ""
		return when (filters.smoking) {
			Filters.Smoking.NO -> getString(R.string.non_smokers)
			Filters.Smoking.YES -> getString(R.string.smokers)
			else -> ""
		}
	}

	private fun createItem(key: String, iconRes: Int, titleRes: Int, value: String): SummaryFilterItem
			= SummaryFilterItem(key).apply {
		this.iconRes = iconRes
		this.titleRes = titleRes
		// The hint shows when value is empty, which every get*Text method returns for "no
		// preference".
		hint = getString(R.string.noPreference)
		this.value = value
		trailingIconRes = R.drawable.ic_chevron_right
	}

	override fun getItems(): List<FilterItemParams> {
		return items
	}

	private val isLgbtqEnabled: Boolean
		get() = featureManager.isLgbtqFilterEnabled()

	companion object {
		/**
		 * Add string to passed in list if the string isn't blank
		 * @param stringList list to add to
		 * @param string string to add to the list (can be null)
		 */
		private fun addNonBlank(stringList: ItemList<String?>, string: String?) {
			if (string != null) {
				if (!StringUtils3.isBlank(string)) {
					stringList.add(string)
				}
			}
		}

		/**
		 * Add a formatted field to the summary text builder.
		 * @param toAddTo text builder that the field should be added to.
		 * @param fieldValue value of the field being added (to be displayed in the summary).
		 * @param fieldTitle title of the field being added (to be displayed in the summary).
		 */
		private fun appendField(toAddTo: TextBuilder, fieldValue: String?, fieldTitle: String) {
		if (!StringUtils3.isBlank(fieldValue)) {
				if (!StringUtils3.isBlank(toAddTo.text())) {
					toAddTo.append("\n")
				}
				if (!StringUtils3.isBlank(fieldTitle)) {
					toAddTo.appendStyled(ComponentDispatcher.parseBracketAnnotationsDefault(
						fieldTitle,
						AnnotationStyles.DEFAULT
					))
					toAddTo.append(": ")
				}
				fieldValue?.let { toAddTo.append(it) }
			}
		}
	}
}
