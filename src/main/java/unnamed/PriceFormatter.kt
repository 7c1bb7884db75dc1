package unnamed

/** Formats prices in a given currency. */
typealias PriceFormatter = CurrencyUtils

/** The price in [currency], with two decimals. */
fun CurrencyUtils.format(price: Double, currency: String): String =
    CurrencyUtils.formatCurrencyTwoDecimals(this, currency, price)
