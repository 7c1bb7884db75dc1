package unnamed

import com.ralletix.model.business.advert.offered.AdOffered

/** Whether a set of prices, [anyWeekly] when one of them is weekly, is shown per week under the display setting. */
fun PriceCalculator.useWeekly(anyWeekly: Boolean): Boolean = !shouldShowMonthly(!anyWeekly)

/** [amount] charged per [period], converted to per week or per month. */
fun PriceCalculator.Companion.normalise(amount: Int, period: PricePerUnit, useWeekly: Boolean): Int =
    convertRent(amount, PricePeriod(period), !useWeekly)

/** "min – max" per week or per month; equal ends are shown once. */
fun PriceCalculator.formatRange(max: String, min: String, useWeekly: Boolean): String =
    formatDistance(min, max, !useWeekly)

/** The offered advert's rent from its lowest rent and price period; not_available when there is none. */
fun PriceCalculator.formatRent(advert: AdOffered): String =
    formatAmount(advert.minRent.toIntOrNull()?.let {
        Rent(it, PricePeriod(if (advert.pricePeriod == "pw") PricePerUnit.RentPerWeek else PricePerUnit.MonthlyUnit))
    })
