/*
 * Builds and applies one section of a search-filter screen, chosen by kind: 0 for room type, 1 for
 * smoking, and any other value for budget. loadFilters rebuilds the section's items from a
 * SearchFilters. applyFilters later reads the user's choices from those same items back into a
 * SearchFilters, so loadFilters must run first. The untyped fields change meaning by kind. For
 * kinds 0 and 1 they hold the displayed list and a group map. For budget they hold the
 * billing-period builder and the currency utilities given to the constructor.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType
import com.ralletix.model.business.filters.Filters.Smoking as SmokingType

class RoomFilterSection : FilterBase<SearchFilters> {

    /**
     * For kinds 0 and 1, the displayed list: a divider followed by the radio buttons. For budget,
     * the BillingPeriodBuilder that labels the period.
     */
    lateinit var itemsOrBuilder: Any
    /**
     * Items whose state applyFilters reads. For kinds 0 and 1 these are the same radio-button
     * objects as in the displayed list, without the divider.
     */
    lateinit var filterItems: ArrayList<FilterItemParams>
    val kind: Int
    /**
     * For kinds 0 and 1, a map from group key to that group's items. For budget, the CurrencyUtils
     * that supplies the currency symbol.
     */
    var groupsOrCurrencyUtils: Any? = null
    /**
     * Typed views over the untyped fields that cast on every access, so reading options or
     * selections on a budget section throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    var options: ArrayList<Any>
        get() = itemsOrBuilder as ArrayList<Any>
        set(value) { itemsOrBuilder = value }
    @Suppress("UNCHECKED_CAST")
    var selections: LinkedHashMap<String, Any>
        get() = groupsOrCurrencyUtils as LinkedHashMap<String, Any>
        set(value) { groupsOrCurrencyUtils = value }
    /**
     * Another name for filterItems that reads and writes the same field.
     */
    var listeners: ArrayList<FilterItemParams>
        get() = filterItems
        set(value) { filterItems = value }

    /**
     * Leaves the lateinit fields unset until loadFilters or another constructor fills them. A
     * budget section needs the builder and currency utilities that the other two constructors
     * supply.
     */
    constructor(application: Application?, kind: Int) : super(application) {
        this.kind = kind
    }

    /**
     * Always builds a budget section (kind 2), starting with an empty item list.
     */
    constructor(application: Application, billingPeriodBuilder: BillingPeriodBuilder, currencyUtils: CurrencyUtils) : this(application, 2) {
        itemsOrBuilder = billingPeriodBuilder
        groupsOrCurrencyUtils = currencyUtils
        filterItems = ArrayList()
    }

    /**
     * Wraps the form fields in an AdvertPreviewBuilder and uses it as the billing-period builder.
     */
    constructor(application: Application, formFields: AdvertFormFields, currencyUtils: CurrencyUtils) :
        this(application, AdvertPreviewBuilder(application, formFields, 0), currencyUtils)

    /**
     * Kinds 0 and 1 return the list with its leading divider. Budget returns the price-range and
     * billing-period items.
     */
    override fun getItems(): List<*> {
        return when (kind) {
            0 -> itemsOrBuilder as ArrayList<*>
            1 -> itemsOrBuilder as ArrayList<*>
            else -> filterItems
        }
    }

    override val titleRes: Int
        get() = when (kind) {
            0 -> R.string.bedroomPreference
            1 -> R.string.smokingPreference
            else -> R.string.budget
        }

    override fun loadFilters(filters: SearchFilters) {
        when (kind) {
            0 -> {
                // Each load starts from fresh collections, so calling it again replaces the items
                // instead of adding duplicates.
                filterItems = ArrayList()
                groupsOrCurrencyUtils = LinkedHashMap<String, Any>()
                itemsOrBuilder = ArrayList<Any>().apply {
                    add(FilterItemParams.divider())
                }
                val compoundButtonParams2 = CompoundButtonParams(
                    id = "double_room",
                    style = SelectionStyle.RADIO_BUTTON,
                    colorTheme = ColorTheme.ORANGE,
                    title = getString(R.string.double_room),
                    value = RoomType.DOUBLE.toString(),
                    iconRes = R.drawable.ic_double_bed,
                    enabled = true,
                    checked = false,
                    isDefault = false,
                    group = KEY_ROOM_TYPE_GROUP
                )
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams2)
                filterItems.add(compoundButtonParams2)
                val compoundButtonParams3 = CompoundButtonParams(
                    id = "single_room",
                    style = SelectionStyle.RADIO_BUTTON,
                    colorTheme = ColorTheme.ORANGE,
                    title = getString(R.string.single_room),
                    value = RoomType.SINGLE.toString(),
                    iconRes = R.drawable.ic_single_bed,
                    enabled = true,
                    checked = false,
                    isDefault = false,
                    group = KEY_ROOM_TYPE_GROUP
                )
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams3)
                filterItems.add(compoundButtonParams3)
                // No preference is the default item: gray, without an icon, disabled, and checked
                // until the loop below applies the saved choice.
                val compoundButtonParams6 = CompoundButtonParams(
                    id = "no_preference",
                    style = SelectionStyle.RADIO_BUTTON,
                    colorTheme = ColorTheme.GRAY,
                    title = getString(R.string.noPreference),
                    value = RoomType.NOT_SET.toString(),
                    iconRes = null,
                    enabled = false,
                    checked = true,
                    isDefault = true,
                    group = KEY_ROOM_TYPE_GROUP
                )
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams6)
                filterItems.add(compoundButtonParams6)
                (groupsOrCurrencyUtils as LinkedHashMap<String, Any>)[KEY_ROOM_TYPE_GROUP] = filterItems
                // The map holds one group, so the loop visits only the room-type items. An item is
                // checked only when its value equals filters.roomTypes. With SINGLE only
                // single_room ends checked, and with NOT_SET all three end unchecked, no
                // preference included.
                for (groupName in (groupsOrCurrencyUtils as LinkedHashMap<String, Any>).keys) {
                    val groupItems = (groupsOrCurrencyUtils as LinkedHashMap<String, Any>)[groupName] as List<CompoundButtonParams>? ?: continue
                    for (compoundButtonParams in groupItems) {
                        if (groupName == KEY_ROOM_TYPE_GROUP) {
                            compoundButtonParams.checked = filters.roomTypes != RoomType.NOT_SET && compoundButtonParams.value == filters.roomTypes.toString()
                        }
                    }
                    // Called after every check in the group is set, so it sees their final state.
                    FilterItemParams.updateGroup(groupItems)
                }
            }

            1 -> {
                // Same construction as the room-type branch, with smoking values and the smoking
                // group key.
                filterItems = ArrayList()
                groupsOrCurrencyUtils = LinkedHashMap<String, Any>()
                itemsOrBuilder = ArrayList<Any>().apply {
                    add(FilterItemParams.divider())
                }
                val compoundButtonParams = CompoundButtonParams(
                    id = "smokers", style = SelectionStyle.RADIO_BUTTON,
                    colorTheme = ColorTheme.ORANGE,
                    title = getString(R.string.smokers),
                    value = SmokingType.YES.toString(),
                    iconRes = R.drawable.ic_smoking,
                    enabled = true,
                    checked = false,
                    isDefault = false,
                    group = KEY_SMOKING_GROUP
                )
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams)
                filterItems.add(compoundButtonParams)
                val compoundButtonParams7 = CompoundButtonParams("non_smokers", SelectionStyle.RADIO_BUTTON, ColorTheme.ORANGE, getString(R.string.non_smokers), SmokingType.NO.toString(), R.drawable.ic_non_smoking, true, false, false, KEY_SMOKING_GROUP)
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams7)
                filterItems.add(compoundButtonParams7)
                val compoundButtonParams8 = CompoundButtonParams("no_preference", SelectionStyle.RADIO_BUTTON, ColorTheme.GRAY, getString(R.string.noPreference), SmokingType.NOT_SET.toString(), null, false, true, true, KEY_SMOKING_GROUP)
                (itemsOrBuilder as ArrayList<Any>).add(compoundButtonParams8)
                filterItems.add(compoundButtonParams8)
                (groupsOrCurrencyUtils as LinkedHashMap<String, Any>)[KEY_SMOKING_GROUP] = filterItems
                // Checks the item whose value equals filters.smoking; with NOT_SET every item ends
                // unchecked.
                for (groupName in (groupsOrCurrencyUtils as LinkedHashMap<String, Any>).keys) {
                    val groupItems = (groupsOrCurrencyUtils as LinkedHashMap<String, Any>)[groupName] as List<CompoundButtonParams>? ?: continue
                    for (item in groupItems) {
                        if (groupName == KEY_SMOKING_GROUP) {
                            item.checked = filters.smoking != SmokingType.NOT_SET && item.value == filters.smoking.toString()
                        }
                    }
                    FilterItemParams.updateGroup(groupItems)
                }
            }

            else -> {
                // Budget items are a min/max price field first, then a billing-period row.
                filterItems = ArrayList()
                val minMaxEditTextParams = MinMaxEditTextParams("price_range")
                // Needs the CurrencyUtils passed to one of the budget constructors.
                minMaxEditTextParams.currency = CurrencyUtils.getDefaultCurrencySymbol(groupsOrCurrencyUtils as CurrencyUtils)
                minMaxEditTextParams.minHint = getString(R.string.minimum)
                minMaxEditTextParams.maxHint = getString(R.string.maximum)
                minMaxEditTextParams.maxDigits = 5
                minMaxEditTextParams.maxDecimal = 5
                // A missing bound leaves that side of the field empty.
                minMaxEditTextParams.minValue = filters.minRent?.amount
                minMaxEditTextParams.maxValue = filters.maxRent?.amount
                filterItems.add(minMaxEditTextParams)
                val billingPeriodItem = BillingPeriodItem2()
                billingPeriodItem.iconRes = R.drawable.ic_calendar_length
                billingPeriodItem.titleRes = R.string.billing_period
                // The period comes from minRent when it is set, else from maxRent, else
                // MonthlyUnit. With no minRent and a maxRent whose period is P, the row both shows
                // and keeps P.
                billingPeriodItem.valueText = (itemsOrBuilder as BillingPeriodBuilder).billingPeriodLabel(
                    (filters.minRent ?: filters.maxRent)?.period ?: MonthlyUnit
                )
                billingPeriodItem.updatePeriod((filters.minRent ?: filters.maxRent)?.period ?: MonthlyUnit)
                filterItems.add(billingPeriodItem)
            }
        }
    }

    override fun applyFilters(filters: SearchFilters, apply: Boolean) {
        when (kind) {
            0 -> {
                // Null means nothing is selected, and roomTypes is left unchanged. Values were
                // built from the enum's toString, so valueOf finds the constant as long as
                // toString returns its name.
                val value = FilterItemParams.selectedValue(filterItems as List<CompoundButtonParams>)
                if (value != null) {
                    filters.roomTypes = RoomType.valueOf(value)
                }
            }

            1 -> {
                // Same rule as room type, applied to the smoking filter.
                val value2 = FilterItemParams.selectedValue(filterItems as List<CompoundButtonParams>)
                if (value2 != null) {
                    filters.smoking = SmokingType.valueOf(value2)
                }
            }

            else -> {
                // Only the price_range item is acted on; the billing-period row is looked up
                // inside the loop by id.
                for (filterItemParams in filterItems) {
                    if (filterItemParams.id == "price_range") {
                        // If no item has id billingPeriod, or that item is not a
                        // BillingPeriodItem2, the period falls back to MonthlyUnit.
                        val billingPeriodItem = filterItems.firstOrNull { it.id == "billingPeriod" } as? BillingPeriodItem2
                        val period = billingPeriodItem?.period ?: MonthlyUnit
                        val minMaxEditTextParams = filterItemParams as MinMaxEditTextParams
                        // Both bounds share one period. An empty bound sets that filter to null,
                        // which clears it.
                        filters.minRent = minMaxEditTextParams.minValue?.toInt()
                            ?.let { PriceInfo(it, period) }
                        filters.maxRent = minMaxEditTextParams.maxValue?.toInt()
                            ?.let { PriceInfo(it, period) }
                    }
                }
                // Only the budget branch persists, and only when apply is true; kinds 0 and 1 just
                // change filters in place.
                if (apply) {
                    persist(filters)
                }
            }
        }
    }

    companion object {
        /**
         * Keys under which kinds 0 and 1 store their radio buttons in the group map.
         */
        private const val KEY_ROOM_TYPE_GROUP = "key_room_type_group"
        private const val KEY_SMOKING_GROUP = "key_smoking_group"
    }
}
