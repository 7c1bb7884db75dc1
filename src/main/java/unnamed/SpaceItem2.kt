/*
 * Filter-list spacer with a height that is also kept in Compose state.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

data class SpaceItem2(override val itemId: ItemId5, val height: Int) : FilterItem(itemId) {

    val heightState = mutableIntStateOf(height)

    override fun toString(): String = "Space(itemId=$itemId, height=$height)"
}
