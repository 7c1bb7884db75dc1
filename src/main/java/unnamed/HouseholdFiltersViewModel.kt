/*
 * Builds the household filter rows for a filter screen and writes the user's choices back into a
 * FilterSet2. populateItems rebuilds items from the current filters: an age range, three radio
 * groups (gender, job, landlord), min and max flatmate pickers and, behind a feature flag, an
 * LGBTQ checkbox. Each radio item is also kept in its group list, so one object holds the checked
 * state seen by both the row list and applyFilters. applyFilters must run after populateItems,
 * because it reads those rows back by tag and by group, then optionally swaps flatmate bounds.
 */
package unnamed

import android.app.Application
import android.text.InputType
import com.ralletix.spareroomuk.R
import unnamed.FilterSet2.FlatmatesMax
import unnamed.FilterSet2.FlatmatesMin
import unnamed.FilterSet2.LandlordOption

/**
 * subtitleUtil formats the flatmate subtitles, featureManager gates the LGBTQ row, and
 * occupationBuilder supplies the job option labels.
 */
class HouseholdFiltersViewModel(
    private val subtitleUtil: ListingTextFormatter,
    private val featureManager: FeatureManager,
    private val occupationBuilder: LabelFormatter,
    application: Application
) : FilterSectionBase(application, 0) {

    /**
     * Group lists hold the same CompoundButtonParams instances as items. Each populateItems call
     * replaces them rather than clearing them.
     */
    private var genderGroupItems = ArrayList<CompoundButtonParams>()
    private var jobGroupItems = ArrayList<CompoundButtonParams>()
    private var landlordGroupItems = ArrayList<CompoundButtonParams>()
    /**
     * LinkedHashMap keeps insertion order, so the closing pass in populateItems visits the job,
     * gender and landlord groups in that order.
     */
    private var groupedItems = LinkedHashMap<String, ArrayList<CompoundButtonParams>>()

    override var items: ArrayList<FilterItemParams> = ArrayList()

    override val titleResId: Int
        get() = R.string.sharing_with

    override fun populateItems(filters: FilterSet2) {
        // Fresh collections on every call, so repeated calls never duplicate rows or keep stale
        // group members.
        items = ArrayList()
        genderGroupItems = ArrayList()
        jobGroupItems = ArrayList()
        landlordGroupItems = ArrayList()
        groupedItems = LinkedHashMap()

        items.add(BasePermissionRequest.spacerItem())
        // Bounds are passed as the strings 18 and 99. The selected values come from filters.minAge
        // and maxAge, and applyFilters writes them back there.
        items.add(
            MinMaxEditTextParams("age_range").apply {
                iconRes = R.drawable.ic_cake
                labelText = getString(R.string.ageRange)
                minValue = "18"
                minLabel = getString(R.string.minimum)
                maxValue = "99"
                maxLabel = getString(R.string.maximum)
                minInputType = InputType.TYPE_CLASS_NUMBER
                maxInputType = InputType.TYPE_CLASS_NUMBER
                minSelected = filters.minAge
                maxSelected = filters.maxAge
            }
        )
        items.add(BasePermissionRequest.dividerItem())

        items.add(HeaderItem("household_compositionTitle", getString(R.string.householdComposition)))

        // The also block adds this same object to genderGroupItems, which the checked pass and
        // findSelectedValue rely on.
        items.add(
            CompoundButtonParams(
                tag = "females",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label = getString(R.string.allFemaleHousehold),
                value = "FEMALES",
                iconRes = R.drawable.ic_female_user,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_gender_group"
            ).also { genderGroupItems.add(it) }
        )
        items.add(
            CompoundButtonParams(
                tag = "males",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label = getString(R.string.allMaleHousehold),
                value = "MALES",
                iconRes = R.drawable.ic_male_user,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_gender_group"
            ).also { genderGroupItems.add(it) }
        )
        items.add(
            CompoundButtonParams(
                tag = "mixed",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label = getString(R.string.mixed),
                value = "MIXED",
                iconRes = R.drawable.ic_mixed_household,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_gender_group"
            ).also { genderGroupItems.add(it) }
        )
        // checked = true is only a starting value. The pass over groupedItems overwrites it, and
        // when filters.gender is NOT_SET every item in this group, this one included, is set to
        // false before applyGroupSelection runs.
        items.add(
            CompoundButtonParams(
                tag = "gender_no_preferences",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.GRAY,
                label = getString(R.string.noPreference),
                value = "NOT_SET",
                iconRes = null,
                showIcon = false,
                checked = true,
                openDetailsFilter = true,
                groupName = "key_gender_group"
            ).also { genderGroupItems.add(it) }
        )

        items.add(BasePermissionRequest.dividerItem())
        items.add(HeaderItem("employment_statusTitle", getString(R.string.employmentStatus)))

        // occupants may be null, and both job labels then fall back to Gender.TWO_OTHER.
        val occupants = ItemId3.occupantsForGender(filters.gender)

        items.add(
            CompoundButtonParams(
                tag = "professionals",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label =
                occupationBuilder.occupationFor(MaleLabel.DEFAULT, occupants ?: Gender.TWO_OTHER),
                value = "PROFESSIONALS",
                iconRes = R.drawable.ic_professional,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_job_group"
            ).also { jobGroupItems.add(it) }
        )
        items.add(
            CompoundButtonParams(
                tag = "students",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label =
                occupationBuilder.occupationFor(FemaleLabel.DEFAULT, occupants ?: Gender.TWO_OTHER),
                value = "STUDENTS",
                iconRes = R.drawable.ic_student,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_job_group"
            ).also { jobGroupItems.add(it) }
        )
        // The value NOT_SET must name a GenderPreference constant, because applyFilters parses the
        // selected job value with valueOf.
        items.add(
            CompoundButtonParams(
                tag = "shared_type_no_preference",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.GRAY,
                label = getString(R.string.noPreference),
                value = "NOT_SET",
                iconRes = null,
                showIcon = false,
                checked = true,
                openDetailsFilter = true,
                groupName = "key_job_group"
            ).also { jobGroupItems.add(it) }
        )

        items.add(BasePermissionRequest.dividerItem())
        items.add(HeaderItem("number_of_flatmatesTitle", getString(R.string.numberOfFlatmates)))
        // The action carries the current code parsed to Int, or null when the code is null or not
        // numeric. applyFilters reads status back under the tag number_of_flatmates_min.
        items.add(
            NumberOfFlatmatesMinFilter().apply {
                iconRes = R.drawable.ic_two_people
                titleRes = R.string.minimumFlatmates
                defaultLabel = getString(R.string.noPreference)
                subtitle = subtitleUtil.formatFlatmates(filters.minFlatmates.code)
                status = filters.minFlatmates
                action = ActionHandler(SelectMinFlatmates(filters.minFlatmates.code?.toIntOrNull()))
            }
        )
        items.add(
            NumberOfFlatmatesMaxFilter().apply {
                iconRes = R.drawable.ic_group
                titleRes = R.string.maximumFlatmates
                defaultLabel = getString(R.string.noPreference)
                subtitle = subtitleUtil.formatFlatmates(filters.maxFlatmates.code)
                status = filters.maxFlatmates
                action = ActionHandler(SelectMaxFlatmates(filters.maxFlatmates.code?.toIntOrNull()))
            }
        )

        items.add(BasePermissionRequest.dividerItem())

        if (featureManager.isFrFiltersEnabled()) {
            // Checkbox with a null value and no groupName, so it stays out of groupedItems. Its
            // checked state comes straight from filters.lgbtq. When the flag is off the row is
            // absent, and applyFilters leaves filters.lgbtq unchanged.
            items.add(
                CompoundButtonParams(
                    tag = "lgbtq",
                    style = SelectionStyle.CHECK_BOX,
                    color = ColorTheme.ORANGE,
                    label = getString(R.string.lgbtq_household),
                    value = null,
                    iconRes = R.drawable.ic_lgbt,
                    showIcon = true,
                    checked = filters.lgbtq,
                    openDetailsFilter = false,
                    groupName = null
                )
            )
            items.add(BasePermissionRequest.dividerItem())
        }

        items.add(HeaderItem(DateFormatter.randomUuid(), getString(R.string.live_with_landlord)))
        // Values LIVE_IN, LIVE_OUT and NOT_SET must name LandlordOption constants for the valueOf
        // call in applyFilters.
        items.add(
            CompoundButtonParams(
                tag = "with_landlord",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label = getString(R.string.living_with_landlord),
                value = "LIVE_IN",
                iconRes = R.drawable.ic_checkmark,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_landlord_group"
            ).also { landlordGroupItems.add(it) }
        )
        items.add(
            CompoundButtonParams(
                tag = "no_landlord",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.ORANGE,
                label = getString(R.string.not_living_with_landlord),
                value = "LIVE_OUT",
                iconRes = R.drawable.ic_decline,
                showIcon = true,
                checked = false,
                openDetailsFilter = false,
                groupName = "key_landlord_group"
            ).also { landlordGroupItems.add(it) }
        )
        items.add(
            CompoundButtonParams(
                tag = "landlord_no_preference",
                style = SelectionStyle.RADIO_BUTTON,
                color = ColorTheme.GRAY,
                label = getString(R.string.noPreference),
                value = "NOT_SET",
                iconRes = null,
                showIcon = false,
                checked = true,
                openDetailsFilter = true,
                groupName = "key_landlord_group"
            ).also { landlordGroupItems.add(it) }
        )
        items.add(BasePermissionRequest.spacerItem())

        groupedItems["key_job_group"] = jobGroupItems
        groupedItems["key_gender_group"] = genderGroupItems
        groupedItems["key_landlord_group"] = landlordGroupItems

        // A group item is checked only when its filter is set and the item's value equals the
        // filter's toString. Example: if filters.gender.toString() is MALES, only the males row is
        // checked and the other three become false.
        groupedItems.keys.forEach { key ->
            groupedItems[key]?.also { list ->
                list.forEach { item ->
                    when (key) {
                        "key_gender_group" -> item.checked = (filters.gender != GenderMix.NOT_SET
                                && item.value == filters.gender.toString())
                        "key_job_group" -> item.checked = (filters.occupationPreference != GenderPreference.NOT_SET
                                && item.value == filters.occupationPreference.toString())
                        "key_landlord_group" -> item.checked = (filters.landlordOption != LandlordOption.NOT_SET
                                && item.value == filters.landlordOption.toString())
                    }
                }
                // Runs once per group, after every checked flag in that group has been set.
                BasePermissionRequest.applyGroupSelection(list)
            }
        }
    }

    /**
     * Copies row state back into filters. Each cast is chosen by tag, so a row's tag must match
     * its type or the cast throws.
     */
    override fun applyFilters(filters: FilterSet2, validate: Boolean) {
        // Process every item in our data
        for (item in items) {
            when (item.tag) {
                "age_range" -> {
                    (item as MinMaxEditTextParams).apply {
                        filters.minAge = minSelected
                        filters.maxAge = maxSelected
                    }
                }
                "number_of_flatmates_min" -> {
                    filters.minFlatmates = (item as NumberOfFlatmatesMinFilter).status
                }
                "number_of_flatmates_max" -> {
                    filters.maxFlatmates = (item as NumberOfFlatmatesMaxFilter).status
                }
                "lgbtq" -> {
                    filters.lgbtq = (item as CompoundButtonParams).checked
                }
            }
        }

        // A non-null selection is parsed with GenderMix.valueOf, which throws
        // IllegalArgumentException unless the string names a constant exactly. A null selection
        // skips the block, and filters.gender keeps its value.
        BasePermissionRequest.findSelectedValue(genderGroupItems)?.apply {
            filters.gender = GenderMix.valueOf(this)
        }

        // Same rule for jobs: PROFESSIONALS, STUDENTS and NOT_SET must be GenderPreference names.
        BasePermissionRequest.findSelectedValue(jobGroupItems)?.apply {
            filters.occupationPreference = GenderPreference.valueOf(this)
        }

        BasePermissionRequest.findSelectedValue(landlordGroupItems)?.apply {
            filters.landlordOption = LandlordOption.valueOf(this)
        }

        if (validate) {
            // Check min - max
            BasePermissionRequest.normalizeFilters(filters)
            // minFlatmates and maxFlatmates are captured before either assignment, so the swap
            // uses the old pair, and NOT_SET on either side skips it. Example: min ordinal 4 and
            // max ordinal 2 give min = FlatmatesMin.values()[2] and max =
            // FlatmatesMax.values()[4]. Each ordinal must be a valid index in the other enum.
            filters.minFlatmates.also { minFlatmates ->
                filters.maxFlatmates.also { maxFlatmates ->
                    if (minFlatmates != FlatmatesMin.NOT_SET
                        && maxFlatmates != FlatmatesMax.NOT_SET
                        && minFlatmates.ordinal > maxFlatmates.ordinal
                    ) {
                        filters.minFlatmates = FlatmatesMin.values()[maxFlatmates.ordinal]
                        filters.maxFlatmates = FlatmatesMax.values()[minFlatmates.ordinal]
                    }
                }
            }
        }
    }
}
