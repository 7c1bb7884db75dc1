/*
 * Builds one filter section in two variants, chosen by the constructor used. Type 0 offers room
 * type radio buttons plus an en-suite check box. Type 1 offers a min and max rent field, a billing
 * period selector and a bills-included check box. populate turns a FilterSet2 into item parameters
 * kept in primary, secondary and data, whose contents depend on type, and applyFilters reads the
 * same item objects back into a FilterSet2. For type 0, populate must run before applyFilters,
 * because the bedroom path casts primary and data without a null check.
 */
package unnamed

import android.app.Application

import com.ralletix.spareroomuk.R

import java.util.ArrayList
import java.util.LinkedHashMap
import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType

@Suppress("UNCHECKED_CAST")
class RoomAndPriceFilters : FilterSectionBase {

    // Type 0: every bedroom filter item; type 1: the billing period builder
    var primary: Any? = null
    // Type 0: item groups by group key; type 1: the currency utils
    var secondary: Any? = null
    // Type 0: the room type radio buttons; type 1: every price filter item
    var data: ArrayList<FilterItemParams>? = null
    /**
     * Typed views of the three shared fields. They cast without checking type, so options and
     * selections fit only type 0, where primary and secondary hold a list and a map; listeners
     * throws while data is still null.
     */
    var options: ArrayList<FilterItemParams>
        get() = primary as ArrayList<FilterItemParams>
        set(value) { primary = value }
    var selections: LinkedHashMap<String, Any>
        get() = secondary as LinkedHashMap<String, Any>
        set(value) { secondary = value }
    var listeners: ArrayList<FilterItemParams>
        get() = data!!
        set(value) { data = value }
    /**
     * 0 for the room type section and 1 for the price section, set once by whichever constructor
     * ran.
     */
    val type: Int

    /**
     * primary, secondary and data stay null until populate fills them.
     */
    constructor(application: Application) : super(application, 0) {
        type = 0
    }

    /**
     * data starts as an empty list, so applying type 1 filters before populate loops over nothing
     * instead of failing on data!!.
     */
    constructor(application: Application, billingPeriodBuilder: AdvertFormFields, currencyUtils: CurrencyUtils) : super(application, 0) {
        type = 1
        primary = billingPeriodBuilder
        secondary = currencyUtils
        data = ArrayList()
    }

    /**
     * For type 0 this is the full display list, with spacers and the en-suite box, not just the
     * radio buttons held in data.
     */
    override val filterItems: List<FilterItemParams>?
        get() = when (type) {
            0 -> primary as ArrayList<FilterItemParams>?
            else -> data
        }

    override val titleRes: Int
        get() = when (type) {
            0 -> R.string.bedroomType
            else -> R.string.rent
        }

    /**
     * Each call builds new collections, so items from an earlier call are dropped: for type 0 all
     * three fields are replaced, for type 1 only data.
     */
    override fun populate(filters: FilterSet2) {
        when (type) {
            0 -> {
                // Build room type filters
                val roomTypes = ArrayList<FilterItemParams>()
                data = roomTypes
                val roomTypesMap = LinkedHashMap<String, List<FilterItemParams>>()
                secondary = roomTypesMap
                val advertisementTypeFilters = ArrayList<FilterItemParams>()
                primary = advertisementTypeFilters

                advertisementTypeFilters.add(FilterSectionBase.spacer())
                // Each radio button is added both to the display list and to roomTypes, so the
                // checked state that applyBedroomFilters reads is the one on the displayed item.
                val doubleRoom = CompoundButtonParams(
                    FILTER_KEY_DOUBLE_ROOM,
                    SelectionStyle.RADIO_BUTTON,
                    ColorTheme.ORANGE,
                    getString(R.string.double_room),
                    "DOUBLE",
                    iconRes = R.drawable.ic_double_bed,
                    enabled = true,
                    checked = false,
                    isDefault = false,
                    group = "key_room_type_group"
                )
                advertisementTypeFilters.add(doubleRoom)
                roomTypes.add(doubleRoom)
                val singleRoom = CompoundButtonParams(
                    FILTER_KEY_SINGLE_ROOM,
                    SelectionStyle.RADIO_BUTTON,
                    ColorTheme.ORANGE,
                    getString(R.string.single_room),
                    "SINGLE",
                    iconRes = R.drawable.ic_single_bed,
                    enabled = true,
                    checked = false,
                    isDefault = false,
                    group = "key_room_type_group"
                )
                advertisementTypeFilters.add(singleRoom)
                roomTypes.add(singleRoom)
                // This item is disabled, marked as default and starts checked; the loop below then
                // overwrites its checked flag.
                val noPreference = CompoundButtonParams(
                    FILTER_KEY_NO_PREFERENCE,
                    SelectionStyle.RADIO_BUTTON,
                    ColorTheme.GRAY,
                    getString(R.string.noPreference),
                    "NOT_SET",
                    iconRes = null,
                    enabled = false,
                    checked = true,
                    isDefault = true,
                    group = "key_room_type_group"
                )
                advertisementTypeFilters.add(noPreference)
                roomTypes.add(noPreference)

                advertisementTypeFilters.add(FilterSectionBase.spacer())
                advertisementTypeFilters.add(
                    CompoundButtonParams(
                        FILTER_KEY_EN_SUITE,
                        SelectionStyle.CHECK_BOX,
                        ColorTheme.ORANGE,
                        getString(R.string.en_suite),
                        null,
                        iconRes = R.drawable.ic_ensuite,
                        enabled = true,
                        checked = filters.enSuite,
                        isDefault = false,
                        group = null
                    )
                )
                advertisementTypeFilters.add(FilterSectionBase.spacer())
                // Only one group key is stored, so the loop below makes a single pass.
                roomTypesMap["key_room_type_group"] = roomTypes

                // Check the room type that matches the current filters
                for (key in roomTypesMap.keys) {
                    val groupFilters = roomTypesMap[key]
                    if (groupFilters != null) {
                        for (filter in groupFilters as List<CompoundButtonParams>) {
                            // An item is checked only when a room type is set and the item's value
                            // equals that type's string. For example, DOUBLE checks the double
                            // room item and unchecks the other two. With NOT_SET, all three items,
                            // no preference included, end up unchecked before updateGroup receives
                            // the group.
                            if (key == "key_room_type_group") {
                                filter.checked = (filters.roomTypes != RoomType.NOT_SET) && (filter.value == filters.roomTypes.toString())
                            }
                        }
                        FilterItemParams.updateGroup(groupFilters)
                    }
                }
            }
            else -> {
                // Build price filters
                val priceItems = ArrayList<FilterItemParams>()
                data = priceItems
                priceItems.add(FilterSectionBase.spacer())
                val minMaxEditTextParams = MinMaxEditTextParams(FILTER_KEY_PRICE)
                minMaxEditTextParams.currencySymbol = CurrencyUtils.getDefaultCurrencySymbol(secondary as CurrencyUtils)
                minMaxEditTextParams.minHint = getString(R.string.minimum)
                minMaxEditTextParams.maxHint = getString(R.string.maximum)
                minMaxEditTextParams.minFieldLength = 5
                minMaxEditTextParams.maxFieldLength = 5
                // A missing min or max rent leaves that field's value null.
                val minPrice = filters.minRent
                minMaxEditTextParams.minValue = minPrice?.amount
                val maxPrice = filters.maxRent
                minMaxEditTextParams.maxValue = maxPrice?.amount
                priceItems.add(minMaxEditTextParams)

                val billingPeriodFilter = BillingPeriodSelectorParams()
                billingPeriodFilter.iconRes = R.drawable.ic_calendar_length
                billingPeriodFilter.labelRes = R.string.billing_period
                // The period comes from the min rent if present, else the max rent, else
                // MonthlyUnit. For example, no min rent and a max rent with period P gives P's
                // label. selectedPrice below makes the same choice, so the label and the selected
                // period always agree.
                val priceInfo = filters.minRent ?: filters.maxRent
                val minPriceBilling: BillingPeriod = (priceInfo?.period) ?: MonthlyUnit
                billingPeriodFilter.valueText = (primary as AdvertFormFields).billingPeriodLabel(minPriceBilling)
                val selectedPrice = filters.minRent ?: filters.maxRent
                val billingPeriod2 = selectedPrice?.period ?: MonthlyUnit
                billingPeriodFilter.selectBillingPeriod(billingPeriod2)
                priceItems.add(billingPeriodFilter)

                priceItems.add(FilterItemParams.divider())
                priceItems.add(
                    CompoundButtonParams(
                        FILTER_KEY_BILLS_INCLUDED,
                        SelectionStyle.CHECK_BOX,
                        ColorTheme.ORANGE,
                        getString(R.string.billsIncluded),
                        null,
                        iconRes = R.drawable.ic_bills,
                        enabled = true,
                        checked = filters.billsInc,
                        isDefault = false,
                        group = null
                    )
                )
            }
        }
    }

    /**
     * Copies the en-suite box state, then the value of the selected radio button as a RoomType.
     * Choosing no preference gives NOT_SET, and if nothing is selected roomTypes is left as it
     * was.
     */
    private fun applyBedroomFilters(filters: FilterSet2) {
        for (os in primary as ArrayList<FilterItemParams>) {
            if (os.id == FILTER_KEY_EN_SUITE) {
                filters.enSuite = (os as CompoundButtonParams).checked
            }
        }
        val selected = FilterItemParams.selectedValue(data as List<CompoundButtonParams>)
        if (selected != null) {
            filters.setRoomTypes(RoomType.valueOf(selected))
        }
    }

    /**
     * Each price item pairs both bounds with one billing period, so min and max rent share it; a
     * missing selector or a null period gives MonthlyUnit. For example, a min value of 400 and an
     * empty max set min rent to 400 per that period and max rent to null.
     */
    private fun applyPriceFilters(filters: FilterSet2, includeFilterOptions: Boolean) {
        val items = data!!
        for (os in items) {
            val key = os.id
            when (key) {
                FILTER_KEY_PRICE -> {
                    var billingPeriodItem: FilterItemParams? = null
                    for (filter in items) {
                        if (filter.id == FILTER_KEY_BILLING_PERIOD) {
                            billingPeriodItem = filter
                            break
                        }
                    }
                    val billingPeriod1: BillingPeriod =
                        (billingPeriodItem as? BillingPeriodSelectorParams)?.billingPeriod ?: MonthlyUnit

                    val minSelected = (os as MinMaxEditTextParams)
                    val minPrice = minSelected.minValue?.let { PriceInfo(it, billingPeriod1) }
                    filters.setMinRent(minPrice)
                    val maxPrice = minSelected.maxValue?.let { PriceInfo(it, billingPeriod1) }
                    filters.setMaxRent(maxPrice)
                }
                FILTER_KEY_BILLS_INCLUDED -> {
                    filters.billsInc = (os as CompoundButtonParams).checked
                }
            }
        }

        // onFiltersApplied runs once, after every item has been copied, and only when asked for.
        if (includeFilterOptions) {
            FilterSectionBase.onFiltersApplied(filters)
        }
    }

    /**
     * The bedroom variant ignores includeFilterOptions.
     */
    override fun applyFilters(filters: FilterSet2, includeFilterOptions: Boolean) {
        when (type) {
            0 -> applyBedroomFilters(filters)
            else -> applyPriceFilters(filters, includeFilterOptions)
        }
    }

    companion object {
        /**
         * Item ids that applyBedroomFilters and applyPriceFilters match against to decide which
         * filter field each item writes.
         */
        private const val FILTER_KEY_PRICE = "price_range"

        private const val FILTER_KEY_DOUBLE_ROOM = "double_room"
        private const val FILTER_KEY_SINGLE_ROOM = "single_room"
        private const val FILTER_KEY_NO_PREFERENCE = "no_preference"
        private const val FILTER_KEY_EN_SUITE = "en_suite"

        private const val FILTER_KEY_BILLING_PERIOD = "billingPeriod"
        private const val FILTER_KEY_BILLS_INCLUDED = "bills_included"
    }
}
