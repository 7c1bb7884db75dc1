package unnamed

/** A package price in its currency, with two decimals. */
fun CurrencyUtils.formatPrice(currencyCode: String, price: Double): String =
    CurrencyUtils.formatCurrencyTwoDecimals(this, currencyCode, price)
