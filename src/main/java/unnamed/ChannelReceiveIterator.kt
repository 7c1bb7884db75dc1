/*
 * Implements a channel iterator. Each hasNext claims the next receive slot in the channel's
 * segmented cell buffer, then either takes a ready element at once or suspends until a sender
 * fills the cell or the channel closes. hasNext leaves what it found in lastResult and next
 * consumes it, so the two calls must alternate. While suspended, the iterator itself is handed to
 * updateCell as the waiter and keeps its reusable continuation in continuation until the wait is
 * resolved.
 */
package unnamed

internal class ChannelReceiveIterator(val channel: FlingBuffer) : ChannelIteratorBase {
    /**
     * Set only while hasNext is waiting as a registered waiter. It is cleared when an element or
     * close is delivered.
     */
    var continuation: ReusableContinuation? = null
    /**
     * Holds the element found by hasNext, CLOSED after closing, or NO_RESULT when next has nothing
     * to return.
     */
    var lastResult: Any? = ChannelConstants.NO_RESULT

    /**
     * Returns true or false directly on the fast paths. When it must suspend, it returns whatever
     * the continuation's getResult gives.
     */
    fun hasNext(frame: ContinuationFrame): Any? {
        val channel = this.channel
        var segment = FlingBuffer.RECEIVE_SEGMENT.get(channel) as BufferSegment

        while (!channel.isClosedForReceive()) {
            // The atomic increment gives each receiver a unique slot. With a segment size of 32,
            // index 70 maps to segment 2, cell 6.
            val index = FlingBuffer.RECEIVERS.getAndIncrement(channel)
            val segmentSize = ChannelConstants.SEGMENT_SIZE.toLong()
            val segmentId = index / segmentSize
            val cellIndex = (index % segmentSize).toInt()
            val currentSegment: BufferSegment
            if (segment.id != segmentId) {
                // If the segment cannot be found, the loop claims a new index and re-checks for
                // close.
                currentSegment = channel.findSegment(segmentId, segment) ?: continue
            } else {
                currentSegment = segment
            }

            // A null waiter means this call never parks, so SUSPEND cannot come back here.
            val result = channel.updateCell(currentSegment, cellIndex, index, null)
            if (result === ChannelConstants.SUSPEND) {
                throw IllegalStateException("unreachable".toString())
            }

            // This cell was lost to this receiver, so the loop tries the next index. Cells below
            // the send index are cleaned first.
            if (result === ChannelConstants.FAILED) {
                if (index < channel.sendIndex()) {
                    currentSegment.cleanPrevious()
                }
                segment = currentSegment
                continue
            }

            if (result === ChannelConstants.SUSPEND_NO_WAITER) {
                // Slow path: wait for an element with a reusable continuation.
                val cont = ContinuationFactory.getOrCreateReusable(ContinuationIntrinsics.intercepted(frame))
                // The labelled do-while(false) lets every outcome break out to the single
                // getResult return.
                resume@ do {
                    val cellResult: Any? = try {
                        this.continuation = cont
                        // Passing this as the waiter lets a sender resume the stored continuation
                        // later.
                        val updated = channel.updateCell(currentSegment, cellIndex, index, this)
                        if (updated === ChannelConstants.SUSPEND) {
                            // The cell is now parked. The segment and index go to the continuation
                            // so it can clear the cell if the wait is cancelled.
                            onReceiveMarker(currentSegment, cellIndex)
                            break@resume
                        }
                        updated
                    } catch (e: Throwable) {
                        // On any failure the reusable continuation is released before the
                        // exception propagates.
                        cont.release()
                        throw e
                    }

                    var onCancellation: CancellationCallback? = null
                    val context = cont.context
                    val onUndelivered = channel.onUndelivered
                    try {
                        val hasElement: Boolean
                        if (cellResult === ChannelConstants.FAILED) {
                            if (index < channel.sendIndex()) {
                                currentSegment.cleanPrevious()
                            }
                            var retrySegment = FlingBuffer.RECEIVE_SEGMENT.get(channel) as BufferSegment
                            var nextSegment: BufferSegment = retrySegment
                            var nextResult: Any? = null
                            // Repeats the claim-and-update loop with this iterator as waiter,
                            // until an element arrives, the cell parks, or the channel closes.
                            while (true) {
                                if (channel.isClosedForReceive()) {
                                    val waiter = this.continuation!!
                                    this.continuation = null
                                    lastResult = ChannelConstants.CLOSED
                                    val closeCause = this.channel.closeCause()
                                    // A plain close resumes the waiter with false. A close with a
                                    // cause resumes it with that exception.
                                    if (closeCause == null) {
                                        waiter.resumeWith(Result.success(false))
                                        break@resume
                                    }
                                    waiter.resumeWith(Result.failure(closeCause))
                                    break@resume
                                }

                                val retryIndex = FlingBuffer.RECEIVERS.getAndIncrement(channel)
                                val retrySegmentSize = ChannelConstants.SEGMENT_SIZE.toLong()
                                val retrySegmentId = retryIndex / retrySegmentSize
                                val retryCellIndex = (retryIndex % retrySegmentSize).toInt()
                                if (retrySegment.id != retrySegmentId) {
                                    nextSegment = channel.findSegment(retrySegmentId, retrySegment) ?: continue
                                } else {
                                    nextSegment = retrySegment
                                }

                                nextResult = channel.updateCell(nextSegment, retryCellIndex, retryIndex, this)
                                if (nextResult === ChannelConstants.SUSPEND) {
                                    onReceiveMarker(nextSegment, retryCellIndex)
                                    break@resume
                                }
                                if (nextResult !== ChannelConstants.FAILED) {
                                    break
                                }
                                if (retryIndex < channel.sendIndex()) {
                                    nextSegment.cleanPrevious()
                                }
                                retrySegment = nextSegment
                            }

                            if (nextResult === ChannelConstants.SUSPEND_NO_WAITER) {
                                throw IllegalStateException("unexpected".toString())
                            }
                            nextSegment.cleanPrevious()
                            lastResult = nextResult
                            this.continuation = null
                            hasElement = true
                            if (onUndelivered != null) {
                                // When the channel has an onUndelivered handler, the element is
                                // passed to it if the resumed coroutine is cancelled before taking
                                // the element.
                                onCancellation = CancellationCallback(onUndelivered, nextResult, context, 11)
                            }
                        } else {
                            currentSegment.cleanPrevious()
                            lastResult = cellResult
                            this.continuation = null
                            hasElement = true
                            if (onUndelivered != null) {
                                onCancellation = CancellationCallback(onUndelivered, cellResult, context, 11)
                            }
                        }
                        // The element was already there, so the continuation resumes at once and
                        // getResult does not suspend.
                        cont.resume(hasElement, onCancellation)
                        break@resume
                    } catch (e: Throwable) {
                        cont.release()
                        throw e
                    }
                } while (false)

                return cont.getResult()
            }

            currentSegment.cleanPrevious()
            lastResult = result
            return true
        }

        // Reached only when the channel is closed for receive before any slot gives an element.
        lastResult = ChannelConstants.CLOSED
        val closeCause = channel.closeCause()
        if (closeCause != null) {
            throw closeCause
        }
        return false
    }

    override fun onReceiveMarker(segment: SegmentNode, index: Int) {
        this.continuation?.onReceiveMarker(segment, index)
    }

    /**
     * Resets lastResult to NO_RESULT, so calling next twice without hasNext throws.
     */
    fun next(): Any? {
        val result: Any? = this.lastResult
        if (result !== ChannelConstants.NO_RESULT) {
            this.lastResult = ChannelConstants.NO_RESULT
            if (result !== ChannelConstants.CLOSED) {
                return result
            } else {
                // A stored CLOSED means hasNext saw the close, so next throws the channel's
                // iterator close cause.
                throw channel.closeCauseForIterator()
            }
        } else {
            throw IllegalStateException("`hasNext()` has not been invoked".toString())
        }
    }
}
