/*
 * Lets a queued entry withdraw itself from its owning buffer's ring of slots, under the buffer's
 * lock.
 */
package unnamed

class CancellableEntry(
    private val owner: ChannelBuffer,
    private val index: Long,
    val element: Any?,
    val continuation: ResumeCallback,
) : Disposable {

    override fun cancel() {
        val buffer = owner
        synchronized(buffer) {
            if (index < buffer.currentHead()) {
                return
            }
            val slots = buffer.slots!!
            val position = index
            // The index is masked by size minus one, so index 9 in 8 slots reads slot 1; a
            // different occupant means this entry is already gone.
            if (slots[position.toInt() and (slots.size - 1)] !== this) {
                return
            }
            ContinuationState.setSlot(slots, position, ContinuationState.CANCELLED)
            buffer.cleanup()
        }
    }
}
