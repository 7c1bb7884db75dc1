package unnamed

import unnamed.requestparams.isDouble
import unnamed.requestparams.isEnSuite
import unnamed.requestparams.price

/** A room's rent, its price read as a rent (see [PricePeriod]). */
val ResultFilter.rent: Rent? get() = price?.let { Rent(it.amount, PricePeriod(it.period)) }

val ResultFilter.rentPeriod: PricePerUnit? get() = price?.period

val ResultFilter.hasEnsuite: Boolean? get() = isEnSuite

/** "double" or "single" as the room card labels it; null while the size is not set. */
val ResultFilter.roomType: String? get() = isDouble?.let { if (it) "double" else "single" }

/** A room's rent text in its own period ([keepAdvertPeriod]) or the display's; not_available without a rent (as formatPrice answers). */
fun PriceCalculator.formatAmount(rent: Rent?, keepAdvertPeriod: Boolean): String =
    formatPrice(rent, keepAdvertPeriod)
