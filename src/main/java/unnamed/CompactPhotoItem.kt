/*
 * Photo list item with a delete icon; its key is always null.
 */
package unnamed

data class CompactPhotoItem(
    val deleteIcon: IconItem,
    val photo: Photo,
    val key: ActionHandler,
) : GroupItem2 {
    override fun getKey(): Any? = null
}
