/*
 * Content divider; its default id is generated again at each construction.
 */
package unnamed

data class RandomIdDivider(
    val dividerId: String = DateFormatter.generateId()
) : ContentItem {
    override fun toString(): String = "Divider(id=$dividerId)"
}
