/*
 * Turns listing filter values such as ages, durations, prices, flatmate counts, room types and
 * gender options into localized text through ResourceUtils lookups on the Application. Each format
 * method returns an empty string when its inputs are null or fall into an unhandled case, so
 * callers can leave such fields out. formatDurationRange relies on formatMonths to turn month
 * counts into year and month phrases. formatPriceRange relies on formatPerPeriod to attach the
 * per-month or per-week unit, and both helpers are public, so they can also be called alone.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import unnamed.ResourceUtils as StringResolver
import com.ralletix.model.business.filters.Filters.GenderFilter as GenderMix
import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType
import com.ralletix.model.business.filters.Filters.ShareType as GenderPreference

class ListingTextFormatter(
    private val application: Application,
    private val dateUtils: DateUtils,
    private val occupationBuilder: LabelFormatter,
    private val currencyUtils: CurrencyUtils
) {

    /**
     * Equal bounds give a single age phrase. For example, (25, 25) uses number_years_old with 25,
     * while (20, 30) uses between_ages with 20 and 30. With one bound you get a from or up-to
     * phrase, and with none you get an empty string.
     */
    fun formatAgeRange(minAge: Int?, maxAge: Int?): String {
        return when {
            minAge != null && maxAge != null -> {
                if (minAge == maxAge) {
                    StringResolver.resolveString(this.application, R.string.number_years_old, minAge)
                } else {
                    StringResolver.resolveString(this.application, R.string.between_ages, minAge, maxAge)
                }
            }
            minAge != null -> StringResolver.resolveString(this.application, R.string.from_age, minAge)
            maxAge != null -> StringResolver.resolveString(this.application, R.string.up_to_age, maxAge)
            else -> ""
        }
    }

    /**
     * STUDENTS is paired with FemaleLabel and PROFESSIONALS with MaleLabel. A null gender falls
     * back to Gender.TWO_OTHER, and any other preference, including null, gives an empty string.
     */
    fun formatGenderPreference(preference: GenderPreference?, genderIfMale: Gender?): String {
        return when (preference) {
            GenderPreference.STUDENTS -> this.occupationBuilder.occupationLabel(FemaleLabel, genderIfMale ?: Gender.TWO_OTHER)
            GenderPreference.PROFESSIONALS -> this.occupationBuilder.occupationLabel(MaleLabel, genderIfMale ?: Gender.TWO_OTHER)
            else -> ""
        }
    }

    fun formatFlatmates(flatmates: String?): String {
        // "6+" is checked before parsing because toIntOrNull would return null for it. The plural
        // is chosen for 6, and the literal "6+" is kept as the value.
        if (flatmates == "6+") {
            val suffix = StringResolver.resolvePlural(this.application, R.plurals.flatmates, 6)
            return StringResolver.resolveString(this.application, R.string.two_values, flatmates, suffix)
        }

        if (flatmates != null) {
            // Text that is not a number, and a null input, fall through to an empty string. For
            // example, "3" gives two_values(3, the flatmates plural for 3).
            val count = flatmates.toIntOrNull()
            if (count != null) {
                val suffix = StringResolver.resolvePlural(this.application, R.plurals.flatmates, count)
                return StringResolver.resolveString(this.application, R.string.two_values, count, suffix)
            }
        }

        return ""
    }

    fun formatGenderMix(genderMix: GenderMix?): String {
        return when (genderMix) {
            GenderMix.FEMALES -> StringResolver.resolveString(this.application, R.string.females)
            GenderMix.MALES -> StringResolver.resolveString(this.application, R.string.males)
            GenderMix.MIXED -> StringResolver.resolveString(this.application, R.string.mixed)
            else -> ""
        }
    }

    fun formatDurationRange(minimumDuration: Int?, maximumDuration: Int?): String {
        return when {
            minimumDuration != null && maximumDuration != null -> {
                when {
                    minimumDuration == maximumDuration -> formatMonths(minimumDuration)
                    // Both below a year, or both whole years: only the upper bound carries the unit
                    minimumDuration < 12 && maximumDuration < 12 -> {
                        StringResolver.resolveString(this.application, R.string.between, minimumDuration, formatMonths(maximumDuration))
                    }
                    // The minimum is divided by 12 so its number matches the year unit that
                    // formatMonths puts on the maximum. For example, (12, 36) gives between(1,
                    // formatMonths(36)), and mixed values such as (6, 18) fall to the next branch,
                    // where both sides get full units.
                    minimumDuration % 12 == 0 && maximumDuration % 12 == 0 -> {
                        StringResolver.resolveString(this.application, R.string.between, minimumDuration / 12, formatMonths(maximumDuration))
                    }
                    else -> {
                        StringResolver.resolveString(this.application, R.string.between, formatMonths(minimumDuration), formatMonths(maximumDuration))
                    }
                }
            }
            minimumDuration != null -> StringResolver.resolveString(this.application, R.string.from, formatMonths(minimumDuration))
            maximumDuration != null -> StringResolver.resolveString(this.application, R.string.up_to, formatMonths(maximumDuration))
            else -> ""
        }
    }

    /**
     * Only minimumPrice's period sets the unit when both prices are present, so maximumPrice's
     * period is ignored there. Amounts are compared before formatting, so equal amounts print a
     * single value.
     */
    fun formatPriceRange(minimumPrice: PriceInfo?, maximumPrice: PriceInfo?): String {
        return when {
            minimumPrice != null && maximumPrice != null -> {
                if (minimumPrice.amount == maximumPrice.amount) {
                    this.formatPerPeriod(this.currencyUtils.formatAmount(minimumPrice.amount.toDouble()), minimumPrice)
                } else {
                    val range = StringResolver.resolveString(
                        this.application,
                        R.string.between,
                        this.currencyUtils.formatAmount(minimumPrice.amount.toDouble()),
                        this.currencyUtils.formatAmount(maximumPrice.amount.toDouble())
                    )
                    this.formatPerPeriod(range, minimumPrice)
                }
            }
            minimumPrice != null -> {
                // Here the per-period phrase is nested inside the from phrase, so the unit stays
                // next to the amount.
                val amount = this.formatPerPeriod(this.currencyUtils.formatAmount(minimumPrice.amount.toDouble()), minimumPrice)
                StringResolver.resolveString(this.application, R.string.from, amount)
            }
            maximumPrice != null -> {
                val amount = this.formatPerPeriod(this.currencyUtils.formatAmount(maximumPrice.amount.toDouble()), maximumPrice)
                StringResolver.resolveString(this.application, R.string.up_to, amount)
            }
            else -> ""
        }
    }

    /**
     * The ensuite flag only picks between the plain and ensuite variants of SINGLE and DOUBLE, and
     * every other room type gives an empty string.
     */
    fun formatRoomType(roomType: RoomType, ensuiteBathroom: Boolean): String {
        return when (roomType) {
            RoomType.SINGLE -> if (ensuiteBathroom) {
                StringResolver.resolveString(this.application, R.string.single_room_with_ensuite)
            } else {
                StringResolver.resolveString(this.application, R.string.single_room)
            }
            RoomType.DOUBLE -> if (ensuiteBathroom) {
                StringResolver.resolveString(this.application, R.string.double_room_with_ensuite)
            } else {
                StringResolver.resolveString(this.application, R.string.double_room)
            }
            else -> ""
        }
    }

    /**
     * The count is split into whole years and leftover months. For example, 18 gives
     * years_months(1, year plural, 6, month plural), 24 gives two_values(2, year plural), 5 gives
     * two_values(5, month plural), and 0 gives an empty string.
     */
    fun formatMonths(months: Int): String {
        val years = months / 12
        val remainingMonths = months % 12
        return when {
            years != 0 && remainingMonths != 0 -> {
                val yearLabel = StringResolver.resolvePlural(this.application, R.plurals.years, years)
                val monthLabel = StringResolver.resolvePlural(this.application, R.plurals.months, remainingMonths)
                StringResolver.resolveString(this.application, R.string.years_months, years, yearLabel, remainingMonths, monthLabel)
            }
            years != 0 -> {
                val yearLabel = StringResolver.resolvePlural(this.application, R.plurals.years, years)
                StringResolver.resolveString(this.application, R.string.two_values, years, yearLabel)
            }
            remainingMonths != 0 -> {
                val monthLabel = StringResolver.resolvePlural(this.application, R.plurals.months, remainingMonths)
                StringResolver.resolveString(this.application, R.string.two_values, remainingMonths, monthLabel)
            }
            else -> ""
        }
    }

    fun formatPerPeriod(amount: String, info: PriceInfo): String {
        // This when has no else branch, so it compiles only if MonthlyUnit and RentPerWeek cover
        // every possible period type.
        return when (info.period) {
            is MonthlyUnit -> StringResolver.resolveString(this.application, R.string.amount_per_month, amount)
            is RentPerWeek -> StringResolver.resolveString(this.application, R.string.amount_per_week, amount)
        }
    }
}
