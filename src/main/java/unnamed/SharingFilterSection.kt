/*
 * Shows two radio groups, gender mix and share type, each closed by a gray, disabled "no
 * preference" row valued NOT_SET. loadFilters rebuilds every list from scratch and checks the row
 * whose value equals the filter set's current enum name. applyFilters writes each group's selected
 * value back with valueOf and persists only user changes. The row values must therefore match enum
 * constant names.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.filters.Filters
import com.ralletix.spareroomuk.R

/**
 * "Sharing with" section of the rooms-offered filters: a gender mix radio group and a share type
 * (professionals/students) radio group, each with a no-preference default.
 */
class SharingFilterSection(application: Application, val featureManager: FeatureManager) :
    FilterBase<FilterSet2>(application) {

    /**
     * Every row in display order: divider, gender group, divider, share group, small space.
     */
    var options: ArrayList<FilterItemParams> = ArrayList()
    /**
     * Group key to its rows; insertion order keeps the gender group first.
     */
    var selections: LinkedHashMap<String, List<CompoundButtonParams>> = LinkedHashMap()
    var listeners: ArrayList<CompoundButtonParams> = ArrayList()

    override val titleRes: Int
        get() = R.string.sharing_with

    override fun getItems(): List<FilterItemParams> = options

    override fun loadFilters(filters: FilterSet2) {
        // New lists on each load, so reloading never duplicates rows.
        options = ArrayList()
        selections = LinkedHashMap()
        listeners = ArrayList()
        options.add(FilterItemParams.divider())
        group(GENDER_GROUP, listOf(
            Triple("males", R.string.males, R.drawable.ic_male_user),
            Triple("females", R.string.females, R.drawable.ic_female_user),
            Triple("mixed", R.string.mixed, null),
        ), listOf("MALES", "FEMALES", "MIXED"))
        options.add(FilterItemParams.divider())
        group(SHARE_GROUP, listOf(
            Triple("professionals", R.string.professionals, null),
            Triple("students", R.string.students, null),
        ), listOf("PROFESSIONALS", "STUDENTS"))
        options.add(SpaceViewParams(SpaceType.SMALL))

        // Example: gender mix FEMALES checks only the females row, while NOT_SET unchecks every
        // row, the no-preference one too, before updateGroup runs.
        for ((key, group) in selections) {
            val current = if (key == GENDER_GROUP) filters.getGenderMix().name else filters.getShareType().name
            group.forEach { it.checked = current != "NOT_SET" && it.value == current }
            FilterItemParams.updateGroup(group)
        }
    }

    /**
     * values[i] is row i's value, so values needs at least as many entries as rows.
     */
    private fun group(key: String, rows: List<Triple<String, Int, Int?>>, values: List<String>) {
        val group = ArrayList<CompoundButtonParams>()
        rows.forEachIndexed { i, (id, title, icon) ->
            group.add(CompoundButtonParams(id = id, style = SelectionStyle.RADIO_BUTTON, colorTheme = ColorTheme.ORANGE,
                title = getString(title), value = values[i], iconRes = icon, enabled = true, group = key))
        }
        group.add(CompoundButtonParams(id = "${key}_no_preference", style = SelectionStyle.RADIO_BUTTON,
            colorTheme = ColorTheme.GRAY, title = getString(R.string.noPreference), value = "NOT_SET",
            enabled = false, checked = true, isDefault = true, group = key))
        options.addAll(group)
        listeners.addAll(group)
        selections[key] = group
    }

    override fun applyFilters(filters: FilterSet2, byUser: Boolean) {
        // A null selection leaves the filter unchanged; a value that is not an enum name makes
        // valueOf throw.
        selections[GENDER_GROUP]?.let { g -> FilterItemParams.selectedValue(g)?.let { filters.setGenderMix(Filters.GenderFilter.valueOf(it)) } }
        selections[SHARE_GROUP]?.let { g -> FilterItemParams.selectedValue(g)?.let { filters.setShareType(Filters.ShareType.valueOf(it)) } }
        if (byUser) persist(filters)
    }

    private companion object {
        const val GENDER_GROUP = "key_gender_group"
        const val SHARE_GROUP = "key_share_group"
    }
}
