/*
 * Holds an advertiser's avatar and display lines as a list item with no change payload.
 */
package unnamed

data class AdvertiserItem(
    val avatar: Avatar,
    val header: ImageSource?,
    val name: ImageSource,
    val status: ImageSource?,
    val lastActive: ImageSource?,
    val responseRate: ImageSource?
) : GroupItem2 {
    override fun getPayload(): Any? = null
}
