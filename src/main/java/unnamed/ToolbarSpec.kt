/*
 * A NotificationType item for a toolbar whose id is always ItemIds.TOOLBAR.
 */
package unnamed

class ToolbarSpec(
    private val toolbar: DialogHeader,
) : NotificationType {

    override val id
        get() = ItemIds.TOOLBAR

    override fun getType() = ToolbarSpec::class
}
