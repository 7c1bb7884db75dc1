/*
 * A title-style list item whose id is its tag and which carries no key.
 */
package unnamed

class HeaderItem(
    val tag: String,
    val title: String
) : TaskItem(tag),
    FilterItemParams {
    override val id: String get() = tag
    override val key: ActivityResult? = null
    override val type = SelectionStyle.TITLE
}
