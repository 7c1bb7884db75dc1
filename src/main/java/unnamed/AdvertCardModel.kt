package unnamed

import com.ralletix.model.business.BadgeItem
import com.ralletix.model.business.advert.AbstractAd

/** A save or hide button on an advert card: its text, icon, progress and the action it sends. */
data class ActionButton(val text: String, val icon: Int, val loading: Boolean, val handler: ActionHandler?) {
    var shape: ShapeAppearance? = null
}

/** The price and availability lines of an advert card. */
data class PriceSection(
    val showPrice: Boolean,
    val priceLabel: String,
    val price: String,
    val highlighted: Boolean,
    val showDate: Boolean,
    val dateLabel: String,
    val date: String,
)

/** Everything an advert card shows; [defaultsMask] is the caller's defaults bit set and changes nothing. */
data class AdvertCardModel(
    val advert: AbstractAd,
    val id: Any,
    val background: OutlineArgs,
    val nowLetBadge: BadgeItem?,
    val freeToContactBadge: BadgeItem?,
    val hiddenBadge: BadgeItem?,
    val advertiserTypeBadge: BadgeItem?,
    val contactBadge: BadgeItem?,
    val statusBadge: BadgeItem?,
    val weekdaysBadge: BadgeItem?,
    val genders: String,
    val title: String,
    val priceSection: PriceSection,
    val perRoomPrice: LabelValue?,
    val saveButton: ActionButton?,
    val hideButton: ActionButton?,
    val selected: Boolean,
    val isClickable: Boolean,
    val clickHandler: ActionHandler?,
    val defaultsMask: Int = 0,
)
