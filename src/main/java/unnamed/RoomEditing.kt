package unnamed

// A room of an offered advert as the rent step edits it: its type is its name, and its price
// and period are read and written as a Rent (see [Room.getPriceWithPeriod]).

val Room.name: String get() = getType()

val Room.rent: Rent? get() = getPriceWithPeriod()?.let { Rent(it.amount, PricePeriod(it.period)) }

val Room.isAvailable: Boolean get() = isAvailable()

val Room.isEnsuite: Boolean get() = isEnsuite()

/**
 * A room rebuilt with a new [rent]: available or taken, ensuite or not; its deposit and
 * furnishings are not sent again.
 */
@Suppress("UNUSED_PARAMETER")
fun Room(
    name: String?,
    rent: Rent,
    isAvailable: Boolean,
    isListed: Boolean,
    securityDeposit: String?,
    furnishings: String?,
    isEnsuite: Boolean,
): Room = Room(
    if (isAvailable) "available" else "taken",
    rent.amount,
    if (isEnsuite) "Y" else "N",
    if (rent.period.isMonthly()) "pcm" else "pw",
    name,
)
