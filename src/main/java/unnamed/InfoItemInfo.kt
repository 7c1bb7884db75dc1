package unnamed

/**
 * A list row showing an info panel: icon, title, message and up to two actions.
 */
class InfoItemInfo(val info: InfoItem) {
    constructor(
        title: String,
        message: String,
        icon: Int,
        primaryAction: String? = null,
        secondaryAction: String? = null,
        center: Boolean = false,
    ) : this(InfoItem(title, message, icon, primaryAction, secondaryAction, center))

    /** The same panel with its icon given first, as the featured-ads observers pass it. */
    constructor(
        iconId: Int,
        title: String,
        message: String,
        primaryAction: String?,
        secondaryAction: String?,
        center: Boolean,
    ) : this(InfoItem(title, message, iconId, primaryAction, secondaryAction, center))
}
