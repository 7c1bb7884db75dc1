/*
 * Immutable item for one paid upgrade offer: labels, prices, optional progress and badge, and an
 * action handler.
 */
package unnamed

import com.ralletix.model.business.BadgeItem

/**
 * Data-class equality covers all fifteen fields, including key and the start and end floats.
 */
data class UpgradeItem(
    val id: String,
    val icon: IconItem,
    val title: Label,
    val pricePerDay: Label,
    val benefits: List<RowItem2>,
    val button: Label,
    val inProgress: Label?,
    val oldPrice: Label?,
    val newPrice: Label?,
    val progress: CircularProgressItem?,
    val productId: String,
    val badge: BadgeItem3?,
    val key: ActionHandler,
    val start: Float,
    val end: Float
) : GroupItem2
