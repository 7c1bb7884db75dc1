/*
 * Group item of labels with optional scroll target; getKey always returns null.
 */
package unnamed

public data class ScrollableLabelsItem(
    public val labels: List<Any>,
    public val scrollTo: ScrollTo?,
) : GroupItem2 {
    public override fun getKey(): Any? {
        return null
    }
}
