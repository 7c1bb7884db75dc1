/*
 * Group item holding only a header label; it has no change payload, so getPayload returns null.
 */
package unnamed

data class BoostsCardHeaderItem(
    val header: Label
) : GroupItem {
    override fun getPayload(): Any? {
        return null
    }
}
