/*
 * Titled item that also builds a small header from its title.
 */
package unnamed

data class Header(
    @JvmField val title: String
) : UnitItem(title) {

    @JvmField
    val header = SmallHeaderItem(title)
}
