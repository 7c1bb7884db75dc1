/*
 * Data for an info card list item; badge, info bar and footer are optional, and there is never a
 * payload.
 */
package unnamed

data class InfoCardViewItem(
    val icon: Int,
    val title: String,
    val description: String,
    val descriptionBottomPaddingPx: Int,
    val badge: BadgeItem?,
    val infoBarViewItem: InfoBarItem?,
    val footerItem: ActionItem2?,
) : GroupItem2 {

    override fun getPayload(): Any? = null
}
