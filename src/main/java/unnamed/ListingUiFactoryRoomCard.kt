/*
 * Helpers that turn room data into a room card's texts, labels and icons, reading string resources
 * and the factory's dependency.
 */
package unnamed

import com.ralletix.spareroomuk.R

val ListingUiFactory.priceCalculator: Any
    get() = dependency

fun ListingUiFactory.roomTitle(number: Int, upperCase: Boolean): String =
    getString(R.string.room_upper_case, number)

fun ListingUiFactory.statusLabel(taken: Boolean, plain: Boolean): Label = availabilityText(!taken)

/**
 * The dependency must be a PriceCalculator, or the cast throws ClassCastException.
 */
fun ListingUiFactory.rentLabel(rent: Rent?, period: Any?, keepAdvertPeriod: Boolean): Label =
    Label.buildStyledText(value = (dependency as PriceCalculator).formatPrice(rent, keepAdvertPeriod))

fun ListingUiFactory.ensuiteIcon(): IconItem = IconFactory.icon(R.drawable.ic_ensuite)

fun ListingUiFactory.furnishedIcon(furnished: Boolean): IconItem =
    IconFactory.icon(if (furnished) R.drawable.ic_furnished else R.drawable.ic_unfurnished)

/**
 * Only the exact strings "single" and "double" map to text; anything else, null included, gives
 * null.
 */
fun ListingUiFactory.roomTypeLabel(roomType: Any?): String? = when (roomType) {
    "single" -> getString(R.string.single_room)
    "double" -> getString(R.string.double_room)
    else -> null
}
