/*
 * Ties a segment to a source segment and, when resumed, merges its state into that source. The
 * constructor acquires the source, and the resumed flag lets either cancel or a successful
 * resumeSegment release it at most once. resumeSegment returns SegmentCancelled when the source is
 * finished or cancelled. Otherwise, under SegmentUtils.lock, it applies its changes, passes on its
 * handle, id set, bits and pending ids, and marks itself finished.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class ResumableSegment : Segment {

    val source: Segment
    var resumed = false

    constructor(
        index: Int,
        holder: BitSetHolder,
        onStart: Function1<Any, Unit>?,
        onEnd: Function1<Any, Unit>?,
        source: Segment
    ) : super(index, holder, onStart, onEnd) {
        this.source = source
        source.acquire()
    }

    override fun cancel() {
        if (!cancelled) {
            super.cancel()
            if (!resumed) {
                resumed = true
                source.release()
            }
        }
    }

    override fun resumeSegment(): SegmentResult {
        if (source.finished || source.cancelled) {
            return SegmentCancelled()
        }
        val l = handle
        val i = offset
        // Changes are collected before the lock is taken, and only when there is a handle.
        val row = if (l != null) SegmentUtils.collectChanges(source, this, source.idSet()) else null
        synchronized(SegmentUtils.lock) {
            SegmentUtils.validate(this)
            if (l == null || l.size == 0) {
                abandon()
            } else {
                val result = applyChanges(source.currentId(), row, source.idSet())
                if (result != SegmentResults.success) {
                    return result
                }
                val kk = source.pendingHandle()
                // If the source already has a pending handle, it absorbs this handle's entries;
                // otherwise the source takes the handle and this segment drops its reference.
                if (kk != null) {
                    kk.addAll(l!!)
                } else {
                    source.attachHandle(l!!)
                    handle = null
                }
            }
            if (source.currentId() < i) {
                source.advanceId()
            }

            // The offset leaves the source's id set and this segment's bits join it.
            source.updateIdSet((source.idSet().without(i)).union(this.bits))
            source.updateId(i)

            // Hand this segment's pending id over to the source
            val pending = this.pending
            this.pending = -1
            if (pending >= 0) {
                source.pendingIds += pending
            }

            synchronized(SegmentUtils.lock) {
                source.bits = source.bits.merge(bits)
            }

            var tmp = pendingIds
            if (tmp.isNotEmpty()) {
                val existing = source.pendingIds
                if (existing.isNotEmpty()) {
                    tmp = existing + tmp
                }
                source.pendingIds = tmp
            }
        }
        finished = true

        if (!resumed) {
            resumed = true
            source.release()
        }
        return SegmentResults.success
    }
}
