package unnamed

/**
 * A selectable card of the post advert landing screen: an icon, a title, a description and the
 * price, or the promotional price when a promotion runs.
 */
data class OptionCardItem(
    val key: Any?,
    val icon: Int,
    val title: String,
    val description: String,
    val promoPrice: String?,
    val price: String?,
    val startPadding: Float,
    val endPadding: Float,
    val onClick: Any?,
)

fun TextItem.Companion.optionCard(
    key: Any?,
    icon: Int,
    title: String,
    description: String,
    promoPrice: String? = null,
    price: String? = null,
    startPadding: Float = 0f,
    endPadding: Float = 0f,
    onClick: Any? = null,
): OptionCardItem = OptionCardItem(key, icon, title, description, promoPrice, price, startPadding, endPadding, onClick)
