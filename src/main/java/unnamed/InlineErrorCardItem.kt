/*
 * Group item for an inline error card with an icon, a message and a border color resource, with no
 * change payload.
 */
package unnamed

import com.ralletix.spareroomuk.R

data class InlineErrorCardItem(
    val icon: IconItem,
    val message: Label,
    val border: Int = R.color.torch_red_to_sunset_orange
) : GroupItem {
    override fun getPayload(): Any? {
        return null
    }
}
