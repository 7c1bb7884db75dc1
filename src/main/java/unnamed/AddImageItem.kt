/*
 * Bundles label, avatar and button content as one list row; key() always returns null.
 */
package unnamed

data class AddImageItem(
    final val label: TextContent,
    final val avatar: AvatarContent,
    final val button: ButtonContent) : ListItem2 {
    public override fun key(): Any? {
        return null
    }
}
