/*
 * Holds a view mode plus an optional icon, top padding and horizontal margin for one item.
 */
package unnamed

data class AdvertGhostItem3 constructor(
    val mode: ViewMode,
    val icon: Int? = null,
    val paddingTop: Int? = null,
    val marginHorizontal: Int? = null,
) {
    /**
     * The output names the class AdvertGhostItem, without the 3, and lists all four fields in
     * declaration order.
     */
    override fun toString(): String {
        return "AdvertGhostItem(mode=" + mode + ", icon=" + icon + ", paddingTop=" + paddingTop +
            ", marginHorizontal=" + marginHorizontal + ")"
    }
}
