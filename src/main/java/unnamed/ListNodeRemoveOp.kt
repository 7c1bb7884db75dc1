/*
 * Descriptor for a lock-free list operation that stands in for a node's next link while installed.
 * complete swaps it for prev on success or for next on failure, and on success also links prev to
 * the old next. prepare returns null while the queue's state is still marker, otherwise
 * DateFormatter.CONDITION_FALSE_STATE.
 */
package unnamed

public class ListNodeRemoveOp(
    public val prev: ListNode,
    public val queue: JobSupport,
    marker: JobState,
) : OpDescriptor() {
    public var next: ListNode? = null
    public val marker: Any = marker

    public override fun complete(affected: Any, failure: Any?) {
        val affected: ListNode = affected as ListNode
        val success: Boolean = failure == null
        val update: ListNode? = if (success) prev else next
        if (update != null) {
            val updater = ListNode.NEXT_UPDATER
            // Retries only while the field still holds this descriptor; returns as soon as another
            // thread has replaced it.
            while (!updater.compareAndSet(affected, this, update)) {
                if (updater.get(affected) !== this) {
                    return
                }
            }
            if (success) {
                val oldNext: ListNode = next!!
                prev.linkTo(oldNext)
            }
        }
    }

    public override fun prepare(affected: Any?): OwnerKey? {
        val affected: ListNode? = affected as ListNode?
        return if (queue.getState() === marker) null
                else DateFormatter.CONDITION_FALSE_STATE
    }
}
