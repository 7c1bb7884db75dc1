package unnamed

import java.io.Serializable

/** Why the rooms step tells the user that rooms were taken off the advert. */
sealed interface RoomsRemovedInfo : Serializable

data object RoomsRemoved : RoomsRemovedInfo

data object OneRoomSubtracted : RoomsRemovedInfo

/** The info card of the rooms step: its icon and text, and an optional title, button and key. */
data class RoomsRemovedInfoItem(
    val icon: IconItem,
    val text: Label,
    val title: Label?,
    val button: Any?,
    val key: ItemKey?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
