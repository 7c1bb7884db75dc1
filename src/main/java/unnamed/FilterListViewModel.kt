package unnamed

import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType

import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.Filters.MaxTerm

import com.ralletix.model.business.filters.FiltersOffered

import com.ralletix.model.business.filters.Filters.GenderFilter as GenderMix
import com.ralletix.model.business.filters.Filters.ShareType as GenderPreference

import android.app.Application

import com.ralletix.spareroomuk.R

/**
 * Builds the top-level filter list: each row summarises one filter group, and only the two
 * checkbox rows are written back by applyValues.
 */
internal class FilterListViewModel(
    private val subtitleUtil: SubtitleUtil,
    private val searchUtils: SearchUtils,
    private val featureManager: FeatureManager,
    application: Application
) : FilterBase<FilterSet2>(application, 0) {

    private var filterItems: MutableList<FilterItemParams> = mutableListOf()

    /**
     * Only the checkbox rows are read back; the summary rows carry no editable value here. The
     * casts assume buildItems already ran, since items with these keys are always
     * CompoundButtonParams.
     */
    override fun applyFilters(filters: FilterSet2, didProvideValue: Boolean) {
        for (item in filterItems) {
            when (item.id) {
                "offered_with_photos" -> filters.photoAdsOnly = (item as CompoundButtonParams).checked
                "offered_unsuitable" -> filters.hideUnsuitable = !(item as CompoundButtonParams).checked
            }
        }
    }

    override fun getItems(): List<FilterItemParams> {
        return filterItems
    }

    override val titleRes: Int get() {
        return R.string.filters
    }

    override fun loadFilters(filters: FilterSet2) {
        // A fresh list replaces the old one, so calling this again never duplicates rows.
        filterItems = mutableListOf()
        filterItems.add(SpaceViewParams(SpaceType.SMALL))
        filterItems.add(createFilterRow(
                "search_Radius",
                R.drawable.ic_nearby,
                R.string.search_radius,
                searchUtils.formatFilters(filters)
        ))
        filterItems.add(SpaceViewParams(SpaceType.DIVIDER))
        filterItems.add(createFilterRow(
                "offered_rent",
                R.drawable.ic_budget,
                R.string.rent,
                buildRentSummary(filters)
        ))
        filterItems.add(createFilterRow(
                "offered_availability",
                R.drawable.ic_calendar,
                R.string.availability,
                buildAvailabilitySummary(filters)
        ))
        filterItems.add(createFilterRow(
                "offered_property_type",
                R.drawable.ic_studio_apartment,
                R.string.propertyType,
                buildPropertyTypeSummary(filters)
        ))
        filterItems.add(createFilterRow(
                "offered_bedroom_type",
                R.drawable.ic_double_bed,
                R.string.bedroomType,
                buildBedroomSummary(filters)
        ))
        filterItems.add(SpaceViewParams(SpaceType.DIVIDER))
        filterItems.add(createFilterRow(
                "offered_sharing_with",
                R.drawable.ic_group,
                R.string.sharing_with,
                buildSharingWithSummary(filters)
        ))
        filterItems.add(createFilterRow(
                "offered_suitable_for",
                R.drawable.ic_male_user,
                R.string.suitable_for,
                buildSuitableForSummary(filters)
        ))
        filterItems.add(createFilterRow(
                "offered_posted_by",
                R.drawable.ic_posted_by,
                R.string.postedBy,
                buildPostedBySummary(filters)
        ))
        filterItems.add(SpaceViewParams(SpaceType.DIVIDER))
        filterItems.add(createFilterRow(
                "keywords",
                R.drawable.ic_keyword,
                R.string.keywords,
                KeywordsFormatter.formatKeywords(filters)
        ))
        filterItems.add(SpaceViewParams(SpaceType.DIVIDER))
        // Checked state mirrors filters.photoAdsOnly and is written back under the same key in
        // applyValues.
        filterItems.add(CompoundButtonParams(
                "offered_with_photos",
                SelectionStyle.CHECK_BOX,
                ColorTheme.ORANGE,
                getString(R.string.advertsWithPhotos),
                null,
                R.drawable.ic_photos,
                true,
                filters.photoAdsOnly,
                false,
                null
        ))
        filterItems.add(CompoundButtonParams(
                "offered_unsuitable",
                SelectionStyle.CHECK_BOX,
                ColorTheme.ORANGE,
                getString(R.string.includeHidden),
                null,
                R.drawable.ic_decline,
                true,
                !filters.hideUnsuitable,
                false,
                null
        ))

        filterItems.add(SpaceViewParams(SpaceType.BIG))
    }

    fun createFilterRow(key: String, iconId: Int, titleId: Int, summary: String?): SummaryFilterItem {
        return SummaryFilterItem(key).apply {
            iconRes = iconId
            titleRes = titleId
            // The hint is set on every row and summaryText may be empty or null; which of them is
            // shown is left to the row.
            hint = getString(R.string.noPreference)
            value = summary
            trailingIconRes = R.drawable.ic_chevron_right
        }
    }

    fun buildRentSummary(filters: FilterSet2): String {
        val items = ArrayList<String>()
        val minRent = filters.minRent
        val maxRent = filters.maxRent
        // A range is added when either bound is set, so a one-sided range such as only a maximum
        // still appears.
        if (minRent != null || maxRent != null) {
            items.add(subtitleUtil.formatPriceRange(minRent, maxRent))
        }
        if (filters.billsInc) {
            items.add(getString(R.string.billsIncluded))
        }
        // Parts are joined with the bullet string; with no parts set the result is an empty
        // string.
        return items.joinToString(bulletSeparator())
    }

    fun buildAvailabilitySummary(filters: FilterSet2): String {
        val items = ArrayList<String>()
        val date = filters.availableFrom
        if (date != null) {
            items.add(DateFormatter.formatDate(date))
        }
        // Despite the names, these flags are true when the minimum or maximum term is set. The
        // maximum only counts while extra filters are enabled.
        val bedroomNotSet = filters.minTerm !== Filters.MinTerm.NOT_SET
        val roommateNotSet = featureManager.isExtraFiltersEnabled() && filters.maxTerm !== MaxTerm.NOT_SET
        if (bedroomNotSet || roommateNotSet) {
            // A set term whose value isn't numeric falls back to 0, while an unset side passes
            // null so the formatter can print an open range.
            val minDuration = if (bedroomNotSet) filters.minTerm.value?.toIntOrNull() ?: 0 else null
            val maxDuration = if (roommateNotSet) filters.maxTerm.value?.toIntOrNull() ?: 0 else null
            items.add(subtitleUtil.formatDurationRange(minDuration, maxDuration))
        }
        if (filters.shortLets) {
            items.add(getString(R.string.short_term_lets_considered))
        }
        if (featureManager.isExtraFiltersEnabled()) {
            // Ordinal 0 is taken as unset and adds nothing; the mapping depends on enum
            // declaration order, so reordering the enum changes the text.
            when (filters.daysOfWeek.ordinal) {
                1 -> items.add(getString(R.string.monday_to_friday))
                2 -> items.add(getString(R.string.weekends_only))
                3 -> items.add(getString(R.string.all_week))
                else -> {}
            }
        }
        return items.joinToString(bulletSeparator())
    }

    fun buildBedroomSummary(filters: FilterSet2): String {
        return when {
            // Room type takes priority and already includes en-suite; the bare en-suite label
            // shows only when no room type is chosen.
            filters.roomTypes !== RoomType.NOT_SET -> subtitleUtil.formatRoomType(
                filters.roomTypes, filters.enSuite)
            filters.enSuite -> getString(R.string.en_suite)
            else -> ""
        }
    }

    fun buildSharingWithSummary(filters: FilterSet2): String {
        val items = ArrayList<String>()
        val minAge = filters.minAge
        val maxAge = filters.maxAge
        if (minAge != null || maxAge != null) {
            items.add(subtitleUtil.formatAgeRange(minAge, maxAge))
        }
        if (filters.genderMix !== GenderMix.NOT_SET) {
            items.add(subtitleUtil.formatGenderMix(filters.genderMix))
        }
        if (filters.shareType !== GenderPreference.NOT_SET) {
            items.add(
                subtitleUtil.formatGenderPreference(
                    filters.shareType,
                    ItemId.toGender(filters.genderMix)))
        }
        val minFlatmates = filters.minFlatmates !== FiltersOffered.MinFlatmates.NOT_SET
        // MORE_THAN_SIX is treated like no upper limit, so only a minimum can come from it.
        val maxFlatmates = filters.maxFlatmates !== FiltersOffered.MaxFlatmates.NOT_SET && filters.maxFlatmates !== FiltersOffered.MaxFlatmates.MORE_THAN_SIX
        if (minFlatmates || maxFlatmates) {
            val min = if (minFlatmates) filters.minFlatmates.value else null
            val max = if (maxFlatmates) filters.maxFlatmates.value else null

            val summary = if (min != null && max != null) {
                // Equal bounds collapse to one value, for example min 2 and max 2 gives just the
                // formatted 2 rather than a range.
                if (min == max) subtitleUtil.formatFlatmates(min) else getString(R.string.between,
                    min, subtitleUtil.formatFlatmates(max))
            } else if (min != null) {
                getString(R.string.from, subtitleUtil.formatFlatmates(min))
            } else if (max != null) {
                getString(R.string.up_to, subtitleUtil.formatFlatmates(max))
            } else {
                ""
            }

            items.add(summary)
        }
        if (filters.gayShare && featureManager.isExtraFiltersEnabled()) {
            items.add(getString(R.string.lgbtq_household))
        }
        // Ordinals 1 and 2 map to living with or without landlord; any other value adds nothing.
        when (filters.landlord.ordinal) {
            1 -> items.add(getString(R.string.living_with_landlord))
            2 -> items.add(getString(R.string.not_living_with_landlord))
        }
        return items.joinToString(bulletSeparator())
    }

    fun buildSuitableForSummary(filters: FilterSet2): String {
        val items = ArrayList<String>()
        when (filters.roomsFor.ordinal) {
            1 -> items.add(getString(R.string.males))
            2 -> items.add(getString(R.string.females))
            3 -> items.add(getString(R.string.couples))
            else -> {}
        }
        if (filters.pets) {
            items.add(getString(R.string.pet_owners))
        }
        if (filters.vegetarians && featureManager.isExtraFiltersEnabled()) {
            items.add(getString(R.string.vegetarians))
        }
        when (filters.smoking.ordinal) {
            1 -> items.add(getString(R.string.smokers))
            2 -> items.add(getString(R.string.non_smokers))
            else -> {}
        }
        return items.joinToString(bulletSeparator())
    }

    fun buildPropertyTypeSummary(filters: FilterSet2): String {
        val items = ArrayList<String>()
        if (filters.showRooms) {
            items.add(getString(R.string.rooms))
        }
        if (filters.showStudios) {
            items.add(getString(R.string.studios1bedFlats))
        }
        if (filters.showWholeProperty) {
            items.add(getString(R.string.wholeProperties))
        }
        // Ordinal 1 means two or more bedrooms and 2 means three or more; other ordinals add
        // nothing.
        when (filters.noOfRooms.ordinal) {
            1 -> items.add(getString(R.string.twoOrMoreBedrooms))
            2 -> items.add(getString(R.string.threeOrMoreBedrooms))
            else -> {}
        }
        if (filters.parking) {
            items.add(getString(R.string.parking))
        }
        if (featureManager.isExtraFiltersEnabled()) {
            if (filters.livingRoom) {
                items.add(getString(R.string.shared_living_room))
            }
            if (filters.disabledAccess) {
                items.add(getString(R.string.disabled_access))
            }
        }
        when (filters.furnished.ordinal) {
            1 -> items.add(getString(R.string.furnished))
            2 -> items.add(getString(R.string.unfurnished))
            else -> {}
        }
        return items.joinToString(bulletSeparator())
    }

    fun bulletSeparator(): String {
        return getString(R.string.bullet_point)
    }

    fun buildPostedBySummary(filters: FilterSet2): String {
        // Unknown or unset ordinals give an empty summary, so the row falls back to its hint.
        return when (filters.postedBy.ordinal) {
            1 -> getString(R.string.agents)
            2 -> getString(R.string.individualUsers)
            else -> ""
        }
    }

    companion object {
        @JvmStatic
        fun addIfNotBlank(list: SummaryList, value: String?) {
            // Null, empty and whitespace-only values are all skipped.
            if (value != null && !value.isBlank()) {
                list.add(value)
            }
        }

        // Appends "label: value" on its own line, with the label styled; blank values are skipped.
        @JvmStatic
        fun appendLabeledLine(builder: StyledTextBuilder, value: String, label: String) {
            if (!value.isBlank()) {
                // A newline goes in only after existing non-blank text, so the first line never
                // starts with a blank line.
                if (!builder.text().isBlank()) {
                    builder.append("\n")
                }
                // A blank label leaves just the value, with no dangling ": " before it.
                if (!label.isBlank()) {
                    builder.appendStyled(TextStyling.styled(label, TextStyles.LABEL))
                    builder.append(": ")
                }
                builder.append(value)
            }
        }
    }

}
