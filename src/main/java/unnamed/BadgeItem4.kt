package unnamed

import java.io.Serializable

/** A badge of an icon beside a text, with its padding, as the review cards show it. */
data class BadgeItem4(
    val icon: IconItem,
    val text: TextItem,
    val paddingStart: Float,
    val paddingEnd: Float,
    val rounded: Boolean,
    val paddingTop: Float,
    val paddingBottom: Float,
    val key: ItemKey?,
) : Serializable
