/*
 * Abstract serializable search filter set. Subclasses supply storage for each criterion, and this
 * base class adds derived views, rent setters and a count of active criteria that isEmpty relies
 * on. Every choice-type criterion is an enum implementing ValueProvider, whose value is the string
 * sent in a request, and NOT_SET carries null to mean no choice. FiltersToParametersAdapter reads
 * these properties to build request parameters.
 */
package com.ralletix.model.business.filters

import java.io.Serializable
import unnamed.PriceCalculator
import unnamed.weeklyToMonthly
import com.ralletix.model.business.filters.ValueProvider

/**
 * Search filters
 */
abstract class Filters : Serializable {

    abstract var minRent: Int?
    abstract var maxRent: Int?
    abstract var minAge: Int?
    abstract var maxAge: Int?
    abstract var keyword: String?
    abstract var featured: Boolean
    abstract var gayShare: Boolean
    abstract var photoAdvertsOnly: Boolean
    abstract var sortedBy: SortedBy
    abstract var minTerm: MinTerm
    abstract var maxTerm: MaxTerm
    abstract var daysOfWeekAvailable: DaysOfWeek
    abstract var smoking: Smoking
    abstract var roomType: RoomTypes
    abstract var shareType: ShareType
    abstract var hideUnsuitableField: Boolean
    abstract var availableFrom: String?
    abstract var genderFilter: GenderFilter
    abstract var whereField: String?

    var searchId: String? = null
    var useCoordinates = false

    /**
     * A pass-through view: reads and writes go straight to hideUnsuitableField.
     */
    var hideUnsuitable: Boolean
        get() = hideUnsuitableField
        set(hideUnsuitable) {
            hideUnsuitableField = hideUnsuitable
        }
    /**
     * Never null, because a missing whereField reads as "", so callers can test it with isBlank
     * without a null check.
     */
    val where: String
        get() = whereField ?: ""

    abstract fun duplicate(): Filters

    /**
     * count() ignores the location, so it is tested separately here. Filters are empty only when
     * where is blank and no criterion is active.
     */
    fun isEmpty(): Boolean {
        return where.isBlank() && count(true) == 0
    }

    /**
     * Returns PCM when either rent bound is set and null when both are missing. The weekly setters
     * convert to monthly before storing, so both stored bounds are monthly.
     */
    fun per(): String? {
        return if (minRent == null && maxRent == null) null else PCM
    }

    /**
     * A weekly amount is converted with weeklyToMonthly before it is stored, and null clears the
     * bound without calling the calculator.
     */
    fun minWeeklyRent(priceCalculator: PriceCalculator, minWeeklyRent: Int?) {
        minRent = if (minWeeklyRent != null) priceCalculator.weeklyToMonthly(minWeeklyRent) else null
    }

    fun maxWeeklyRent(priceCalculator: PriceCalculator, maxWeeklyRent: Int?) {
        maxRent = if (maxWeeklyRent != null) priceCalculator.weeklyToMonthly(maxWeeklyRent) else null
    }

    /**
     * A monthly amount is stored unchanged, and null clears the bound.
     */
    fun minMonthlyRent(minMonthlyRent: Int?) {
        minRent = minMonthlyRent
    }

    fun maxMonthlyRent(maxMonthlyRent: Int?) {
        maxRent = maxMonthlyRent
    }

    fun setWhere(where: String) {
        whereField = where
    }

    /**
     * Returns number of filters
     *
     * @param combineAgeAndPriceRanges whether min and max rent, and min and max age, are each
     * counted as a single filter instead of two separate ones
     */
    open fun count(combineAgeAndPriceRanges: Boolean): Int {
        // featured, sortedBy, where, searchId and useCoordinates are never counted.
        var nOfFilters = 0

        // This counts when hideUnsuitable is off, the opposite of the other boolean flags, which
        // count when they are on.
        if (!hideUnsuitable) {
            nOfFilters++
        }
        if (!keyword.isNullOrEmpty()) {
            nOfFilters++
        }
        if (gayShare) {
            nOfFilters++
        }
        if (photoAdvertsOnly) {
            nOfFilters++
        }
        if (!availableFrom.isNullOrEmpty()) nOfFilters++

        if (combineAgeAndPriceRanges) {
            if (minRent != null || maxRent != null) {
                nOfFilters++
            }
            if (minAge != null || maxAge != null) {
                nOfFilters++
            }
        } else {
            if (minRent != null) {
                nOfFilters++
            }
            if (maxRent != null) {
                nOfFilters++
            }
            if (minAge != null) {
                nOfFilters++
            }
            if (maxAge != null) {
                nOfFilters++
            }
        }

        // Each enum criterion adds one whenever it holds anything other than NOT_SET.
        if (minTerm != MinTerm.NOT_SET) {
            nOfFilters++
        }
        if (maxTerm != MaxTerm.NOT_SET) {
            nOfFilters++
        }
        if (daysOfWeekAvailable != DaysOfWeek.NOT_SET) {
            nOfFilters++
        }
        if (smoking != Smoking.NOT_SET) {
            nOfFilters++
        }
        if (roomType != RoomTypes.NOT_SET) {
            nOfFilters++
        }
        if (shareType != ShareType.NOT_SET) {
            nOfFilters++
        }
        if (genderFilter != GenderFilter.NOT_SET) {
            nOfFilters++
        }

        return nOfFilters
    }

    /**
     * The value strings are the minimum term sent as min_term, and NOT_SET sends null.
     */
    enum class MinTerm private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        ONE("1"),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX("6"),
        SEVEN("7"),
        EIGHT("8"),
        NINE("9"),
        TEN("10"),
        ELEVEN("11"),
        TWELVE("12"),
        FIFTEEN("15"),
        EIGHTEEN("18"),
        TWENTY_ONE("21"),
        TWENTY_FOUR("24");

        /**
         * TWENTY_FOUR gives 24. NOT_SET has a null value and falls back to its own ordinal, which
         * is 0 because it is declared first.
         */
        fun getIntValue(): Int {
            return value?.toInt() ?: NOT_SET.ordinal
        }
    }

    /**
     * These are the same terms as MinTerm plus THIRTY_SIX, sent as max_term.
     */
    enum class MaxTerm private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        ONE("1"),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX("6"),
        SEVEN("7"),
        EIGHT("8"),
        NINE("9"),
        TEN("10"),
        ELEVEN("11"),
        TWELVE("12"),
        FIFTEEN("15"),
        EIGHTEEN("18"),
        TWENTY_ONE("21"),
        TWENTY_FOUR("24"),
        THIRTY_SIX("36");

        /**
         * THIRTY_SIX gives 36, and NOT_SET gives 0 through the same ordinal fallback.
         */
        fun getIntValue(): Int {
            return value?.toInt() ?: NOT_SET.ordinal
        }
    }

    /**
     * The value strings are sent verbatim as days_of_wk_available.
     */
    enum class DaysOfWeek private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        WEEKDAYS("Mon to Fri only"),
        WEEKENDS("Weekends only"),
        SEVEN_DAYS("7 days a week");
    }

    enum class Smoking private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        YES("Y"),
        NO("N");
    }

    enum class RoomTypes private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        DOUBLE("double"),
        SINGLE("single");
    }

    enum class ShareType private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        PROFESSIONALS("P"),
        STUDENTS("S");
    }

    enum class GenderFilter private constructor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        MALES("males"),
        FEMALES("females"),
        MIXED("mixed");
    }

    /**
     * per() returns PCM.
     */
    companion object {

        const val PCM = "pcm"
        const val PW = "pw"
    }
}
