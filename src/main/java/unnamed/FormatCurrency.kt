package unnamed

/** A price in the given currency, with two decimals. */
fun CurrencyUtils.formatCurrency(currencyCode: String, amount: Double): String =
    CurrencyUtils.formatCurrencyTwoDecimals(this, currencyCode, amount)
