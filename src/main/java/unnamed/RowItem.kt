/*
 * Wraps a list with width fraction 0.8 by default; content is always null.
 */
package unnamed

data class RowItem(val item: ArrayList<*>, val maxWidth: Float = 0.8f) : GhostItem {
    override val content: Any? get() = null
}
