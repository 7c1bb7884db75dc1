package unnamed

/** A weekly rent as a monthly one, rounded up, as PriceCalculator.convertRent converts it. */
fun PriceCalculator.weeklyToMonthly(weeklyAmount: Int): Int = Math.ceil(weeklyAmount * 52.0 / 12.0).toInt()
