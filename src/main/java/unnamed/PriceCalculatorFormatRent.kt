package unnamed

/** A price's unit read as the period of a rent. */
class PricePeriod(val unit: PricePerUnit) : RentPeriod {
    override fun isMonthly(): Boolean = unit.isMonthly()
}

/**
 * The rent text of a price, per month or per week as the display setting says, or in the price's
 * own period when [keepAdvertPeriod] is true.
 */
fun PriceCalculator.formatRent(rent: PriceInfo, keepAdvertPeriod: Boolean): String =
    formatPrice(Rent(rent.amount, PricePeriod(rent.period)), keepAdvertPeriod)
