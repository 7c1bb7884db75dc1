/*
 * Card data with an icon, two labels and a result key; extra is always null.
 */
package unnamed

data class AppUpdateCardItem(
    val icon: IconItem,
    val description: Label,
    val action: Label,
    val key: ActivityResult,
) : GroupItem2 {
    override val extra: Any?
        get() = null
}
