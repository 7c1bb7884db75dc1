package unnamed

/** An amount in the current site's currency, without fraction digits. */
fun CurrencyUtils.formatAmount(amount: Double): String = CurrencyUtils.formatDefaultCurrency(amount)

fun CurrencyUtils.Companion.formatAmount(amount: Double): String = formatDefaultCurrency(amount)
