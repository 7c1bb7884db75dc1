package unnamed

/** [amount] in [currencyCode] with [decimals] fraction digits, in the current region's currency format. */
fun CurrencyUtils.formatPrice(currencyCode: String, amount: Double, decimals: Int = 2): String =
    CurrencyUtils.formatCurrency(currencyCode, amount, decimals, decimals)

fun CurrencyUtils.Companion.formatPrice(currencyUtils: CurrencyUtils, currencyCode: String, amount: Double): String =
    currencyUtils.formatPrice(currencyCode, amount)
