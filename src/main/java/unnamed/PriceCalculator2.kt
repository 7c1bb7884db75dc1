package unnamed

/** The wanted advert's budget text: the advert price formatter. */
typealias PriceCalculator2 = AdvertPriceFormatter

fun AdvertPriceFormatter.formatBudget(budget: Rent?): String = budget(budget)
