/*
 * Builds the option rows for one of two filter screens and writes the chosen option back into a
 * FilterSet. The constructor fixes the mode: the OptionBuilder one (mode 0) sets shareType, and
 * the FeatureManager one (mode 1) sets genderMix and an optional LGBTQ flag. applyFilters reads
 * groupOptions, which loadFilters builds, so loadFilters must run first.
 */
package unnamed

import com.ralletix.model.business.filters.Filters.GenderFilter as GenderMix
import com.ralletix.model.business.filters.Filters.ShareType as GenderPreference

import android.app.Application

import com.ralletix.spareroomuk.R

class FilterOptionsViewModel : FilterBase<FilterSet> {

	/**
	 * 0 selects the occupation screen and 1 the gender screen; the mode also decides which type
	 * source is cast to.
	 */
	private val mode: Int

	override fun getItems(): List<Any> {
			return this.items
		}

	constructor(
		application: Application,
		featureManager: FeatureManager
	) : super(application, 0) {
		this.mode = 1
		this.source = featureManager
	}

	constructor(
		application: Application,
		occupationBuilder: OptionBuilder
	) : super(application, 0) {
		this.mode = 0
		this.source = occupationBuilder
	}


	override val titleRes: Int
		get() {

			// In mode 1 the title becomes the gender-and-sexuality string when the LGBTQ filter is
			// enabled.
			if (mode == 0) {
				return R.string.employmentStatus
			}
			val featureManager = source as FeatureManager
			return if (featureManager.isLgbtqFilterEnabled()) R.string.genderSexuality else R.string.gender
		}

	override fun applyFilters(filters: FilterSet, shouldReloadCompound: Boolean) {
		if (mode == 0) {
			// A null selection leaves shareType unchanged; choosing students gives "STUDENTS",
			// turned into the ShareType constant of that name.
			val ro = FilterItemParams.selectedValue(this.groupOptions)
			if (ro != null) {
				filters.shareType = GenderPreference.valueOf(ro)
			}
			return
		}

		// The LGBTQ row exists only if the feature was enabled at load time; its checked state
		// goes into gayShare.
		for (os in this.items) {
			if ((os as FilterItemParams).id == "lgbtq") {
				filters.gayShare = (os as CompoundButtonParams).checked
			}
		}
		val ro = FilterItemParams.selectedValue(this.groupOptions)
		if (ro != null) {
			filters.genderMix = GenderMix.valueOf(ro)
		}
	}

	/**
	 * Either a FeatureManager or an OptionBuilder, matching mode.
	 */
	private val source: Any

	/**
	 * Radio options of the single group, in display order; the selection is read from here.
	 */
	private var groupOptions: ArrayList<CompoundButtonParams> = ArrayList()

	private var groupedOptions: LinkedHashMap<String, List<CompoundButtonParams>> = LinkedHashMap()

	/**
	 * Every row shown, dividers included, in display order.
	 */
	private var items: ArrayList<Any> = ArrayList()

	override fun loadFilters(filters: FilterSet) {
		// Fresh collections on each load, so a repeated call does not append duplicate rows.
		groupOptions = ArrayList()
		groupedOptions = LinkedHashMap()
		items = ArrayList()

		items.add(FilterItemParams.divider())

		if (mode == 0) {
			val optionBuilder = source as OptionBuilder
			// A gender mix with no mapping falls back to Gender.TWO_OTHER for the occupation
			// labels.
			val g = GenderMixMapper.toGender(filters.genderMix) ?: Gender.TWO_OTHER

			CompoundButtonParams(
				"professionals",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.ORANGE,
				optionBuilder.occupationLabel(MaleLabel, g),
				"PROFESSIONALS",
				R.drawable.ic_professional,
				true,
				false,
				false,
				"key_employment_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			CompoundButtonParams(
				"students",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.ORANGE,
				optionBuilder.occupationLabel(FemaleLabel, g),
				"STUDENTS",
				R.drawable.ic_student,
				true,
				false,
				false,
				"key_employment_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			CompoundButtonParams(
				"no_preference",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.GRAY,
				getString(R.string.noPreference),
				"NOT_SET",
				null,
				false,
				true,
				true,
				"key_employment_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			groupedOptions["key_employment_group"] = groupOptions
			for ((key, value) in groupedOptions) {
				value.forEach {
					if (key == "key_employment_group") {
						// Only the option whose value equals the shareType name is checked;
						// NOT_SET checks none, not even no preference. For example, STUDENTS
						// checks only the students row.
						it.checked = filters.shareType != GenderPreference.NOT_SET && it.value == filters.shareType.toString()
					}
				}
				FilterItemParams.updateGroup(value)
			}
		} else {
			CompoundButtonParams(
				"females",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.ORANGE,
				getString(R.string.females),
				"FEMALES",
				R.drawable.ic_female_user,
				true,
				false,
				false,
				"key_gender_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			CompoundButtonParams(
				"males",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.ORANGE,
				getString(R.string.males),
				"MALES",
				R.drawable.ic_male_user,
				true,
				false,
				false,
				"key_gender_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			CompoundButtonParams(
				"mixed",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.ORANGE,
				getString(R.string.mixed),
				"MIXED",
				R.drawable.ic_mixed_household,
				true,
				false,
				false,
				"key_gender_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			CompoundButtonParams(
				"no_preference",
				SelectionStyle.RADIO_BUTTON,
				ColorTheme.GRAY,
				getString(R.string.noPreference),
				"NOT_SET",
				null,
				false,
				true,
				true,
				"key_gender_group"
			).let {
				items.add(it)
				groupOptions.add(it)
			}

			items.add(FilterItemParams.divider())
			val featureManager = source as FeatureManager

			// The checkbox and its trailing divider appear only when the feature is enabled,
			// preset from filters.gayShare.
			if (featureManager.isLgbtqFilterEnabled()) {
				val isChecked = filters.gayShare
				val label = getString(R.string.lgbtq)

				items.add(
					CompoundButtonParams(
						"lgbtq",
						SelectionStyle.CHECK_BOX,
						ColorTheme.ORANGE,
						label,
						null,
						R.drawable.ic_lgbt,
						true,
						isChecked,
						false,
						null
					)
				)

				items.add(FilterItemParams.divider())
			}

			groupedOptions["key_gender_group"] = groupOptions
			for ((key, value) in groupedOptions) {
				value.forEach {
					if (key == "key_gender_group") {
						// Same rule for genderMix: MIXED checks only mixed, and NOT_SET checks
						// none.
						it.checked = filters.genderMix != GenderMix.NOT_SET && it.value == filters.genderMix.toString()
					}
				}

				FilterItemParams.updateGroup(value)
			}
		}
	}
}
