/*
 * Footer row pairing an icon with a label under a default divider; its key is always null.
 */
package unnamed

import com.ralletix.spareroomuk.R

internal data class FooterInfoItem(
    val divider: DividerAction = DividerAction(color = R.color.alto_to_outer_space),
    val icon: IconItem,
    val text: Label
) : GhostItem {

    override val key: Any?
        get() = null
}
