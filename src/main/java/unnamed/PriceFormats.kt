package unnamed

import com.ralletix.model.business.PriceFormat

/** The price formats a user can choose; they stand in [PriceFormat]. */
typealias WeeklyPriceFormat = PriceFormat.Weekly

typealias MonthlyPriceFormat = PriceFormat.Monthly

typealias DefaultPriceFormat = PriceFormat.Default

/** How prices are shown to the user. */
enum class PriceDisplay {
    WEEKLY,
    MONTHLY,
    DEFAULT,
}
