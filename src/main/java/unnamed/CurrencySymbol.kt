package unnamed

/** The symbol of the currency with the given code, e.g. "£" for "GBP". */
fun CurrencyUtils.currencySymbol(currencyCode: String): String = CurrencyUtils.getCurrencySymbol(currencyCode)
