/*
 * Holds one set of search filter values, each tied by Gson annotations to a JSON key, on top of
 * the Filters base class. Most properties override the base contract with their defaults, and
 * three are specific to this class. count extends the base tally with the two extra enum options,
 * and duplicate returns an independent copy. The enum options carry their wire string through
 * ValueProvider, with NOT_SET mapping to null.
 */
package com.ralletix.model.business.filters

import com.google.gson.annotations.Expose as JsonExpose
import com.google.gson.annotations.SerializedName as JsonKey
import com.ralletix.model.business.filters.ValueProvider as ValueHolder

data class FiltersWanted(
        @field:JsonExpose
        @field:JsonKey("where")
        override var whereField: String? = null,

        @field:JsonExpose
        @field:JsonKey("keyword")
        override var keyword: String? = null,

        @field:JsonExpose
        @field:JsonKey("show_featured_ads")
        override var featured: Boolean = true,

        @field:JsonExpose
        @field:JsonKey("sort_by")
        override var sortedBy: SortedBy = SortedBy.DEFAULT,

        @field:JsonExpose
        @field:JsonKey("gayshare")
        override var gayShare: Boolean = false,

        @field:JsonExpose
        @field:JsonKey("photoadsonly")
        override var photoAdvertsOnly: Boolean = false,

        @field:JsonExpose
        @field:JsonKey("hide_unsuitable")
        override var hideUnsuitableField: Boolean = true,

        @field:JsonExpose
        @field:JsonKey("available_from")
        override var availableFrom: String? = null,

        @field:JsonExpose
        @field:JsonKey("min_rent")
        override var minRent: Int? = null,

        @field:JsonExpose
        @field:JsonKey("max_rent")
        override var maxRent: Int? = null,

        @field:JsonExpose
        @field:JsonKey("min_age_req")
        override var minAge: Int? = null,

        @field:JsonExpose
        @field:JsonKey("max_age_req")
        override var maxAge: Int? = null,

        @field:JsonExpose
        @field:JsonKey("min_term")
        override var minTerm: Filters.MinTerm = Filters.MinTerm.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("max_term")
        override var maxTerm: Filters.MaxTerm = Filters.MaxTerm.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("days_of_wk_available")
        override var daysOfWeekAvailable: Filters.DaysOfWeek = Filters.DaysOfWeek.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("smoking")
        override var smoking: Filters.Smoking = Filters.Smoking.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("room_types")
        override var roomType: Filters.RoomTypes = Filters.RoomTypes.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("share_type")
        override var shareType: Filters.ShareType = Filters.ShareType.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("genderfilter")
        override var genderFilter: Filters.GenderFilter = Filters.GenderFilter.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("user_id")
        var userId: String? = null,

        @field:JsonExpose
        @field:JsonKey("couples")
        var couples: Couples = Couples.NOT_SET,

        @field:JsonExpose
        @field:JsonKey("max_other_areas")
        var maxOtherAreas: MaxOtherAreas = MaxOtherAreas.NOT_SET
) : Filters() {

    // Adds one to the base count for each of couples and maxOtherAreas that is not NOT_SET. For
    // example, a base count of 3 with couples NO and maxOtherAreas UP_TO_TWO gives 5, and NOT_SET
    // on both leaves 3. userId never affects the count.
    override fun count(includeWhereField: Boolean) =
            super.count(includeWhereField).run {
                if (couples != Couples.NOT_SET) this + 1 else this
            }.run {
                if (maxOtherAreas != MaxOtherAreas.NOT_SET) this + 1 else this
            }

    override fun duplicate(): FiltersWanted {
        // copy() builds a new instance from every constructor property, so reassigning a var on
        // the result leaves this object unchanged.
        return copy()
    }

    enum class Couples(override val value: String?) : ValueHolder {
        /**
         * NOT_SET is the default and is skipped by count.
         */
        NOT_SET(null),
        NO("N")
    }

    enum class MaxOtherAreas(override val value: String?) : ValueHolder {
        NOT_SET(null),

        /**
         * ONLY_THIS uses a word rather than a digit, so value cannot be parsed as an integer for
         * every entry.
         */
        ONLY_THIS("zero"),

        UP_TO_TWO("2"),

        UP_TO_THREE("3"),

        UP_TO_FOUR("4"),

        UP_TO_FIVE("5")
    }

}
