/*
 * Records TextFieldValue snapshots as a singly linked list of UrgentInfoBinding nodes, with the
 * newest at head. A value equal to the head is ignored, and a value with the same text replaces
 * the head's value. Any other value becomes the new head, clears cache, and adds its text length
 * to a running total.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

class TextHistory {
    private var head: UrgentInfoBinding? = null
    private var cache: UrgentInfoBinding? = null
    private var totalLength: Int = 0
    private val maxSize: Int = 100000
    private var timestamp: Long? = null
    var dirty: Boolean = false

    fun append(range: TextFieldValue) {
        dirty = false
        if (range == this.head?.range) {
            return
        }
        if (range.content.text == this.head?.range?.content?.text) {
            this.head?.range = range
        } else {
            this.head = UrgentInfoBinding(22, this.head, range, false)
            this.cache = null
            this.totalLength += range.content.text.length
            // Once the total passes maxSize, each later push cuts only the last node.
            if (this.totalLength > this.maxSize) {
                // Drop the oldest entry.
                var node: UrgentInfoBinding? = this.head
                if (node?.next != null) {
                    while (true) {
                        if (node?.next?.next == null) {
                            break
                        }
                        node = node?.next
                    }
                    node?.next = null
                }
            }
        }
    }
}
