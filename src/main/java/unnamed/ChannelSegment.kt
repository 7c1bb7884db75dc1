/*
 * Holds the slots of one segment of a channel buffer, each slot made of an element and a state
 * stored side by side. It also handles interruption of a waiting slot. Slot i keeps its element at
 * 2i and its state at 2i + 1, so the array has twice SEGMENT_SIZE entries. When h interrupts a
 * waiter, it moves the slot's state to an interrupted marker, clears the element, and may pass the
 * dropped element to the channel's undelivered-element handler.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, channel: FlingBuffer<E>?, pointers: Int) :
    pX1<ChannelSegment<E>?>(id, prev, pointers) {
    val channel: FlingBuffer<E>?
    val slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2)

    init {
        this.channel = channel
    }

    /**
     * Gives the segment's slot count as SEGMENT_SIZE.
     */
    override fun g(): Int = ChannelSymbols.SEGMENT_SIZE

    fun getState(index: Int): Any? {
        return slots[index * 2 + 1]
    }

    fun setElement(index: Int, value: Any?) {
        slots[index * 2] = value
    }

    fun setState(index: Int, value: SlotState?) {
        slots[index * 2 + 1] = value
    }

    @Suppress("LocalVariableName")
    fun casState(index: Int, from: Any?, to: Any?): Boolean {
        val _state  = index * 2  + 1
        while(!slots.compareAndSet(_state, from, to)) {
            if(slots.get(_state) != from) return false;
        }
        return true
    }

    override fun h(index: Int, context: CoroutineContext) {
        // An index of SEGMENT_SIZE or above selects the sender path, and the cell is index minus
        // SEGMENT_SIZE. For example, SEGMENT_SIZE + 3 means cell 3 on the sender path, and 3 means
        // cell 3 on the receiver path.
        val onCancellation = index >= ChannelSymbols.SEGMENT_SIZE
        val i = if (onCancellation) index - ChannelSymbols.SEGMENT_SIZE else index
        // The element is read before the loop, so the undelivered handler still gets it after
        // setElement clears the slot.
        val element = slots[i * 2]
        while (true) {
            when (val state = getState(i)) {
                is SlotWaiter<*>,
                is WrappedWaiter<*> -> {
                    if (casState(i, state, if (onCancellation) ChannelSymbols.INTERRUPTED_SEND else ChannelSymbols.INTERRUPTED_RECEIVE)) {
                        setElement(i, null)
                        cleanSlot(i, !onCancellation)
                        if (onCancellation) {
                            channel!!.onUndeliveredElement?.let { onUndeliveredElement ->
                                val undeliveredElementException = callUndeliveredHandler(onUndeliveredElement, element, null)
                                // An exception returned by the handler goes to qk2.A with the
                                // context and is not thrown from here.
                                if (undeliveredElementException != null) qk2.A(context, undeliveredElementException)
                            }
                        }
                        return
                    }
                }
                ChannelSymbols.RESUMING_BY_SENDER, ChannelSymbols.RESUMING_BY_RECEIVER -> continue // state is in transition, read it again
                ChannelSymbols.INTERRUPTED_SEND, ChannelSymbols.INTERRUPTED_RECEIVE -> { // already interrupted, only the element is dropped
                    setElement(i, null)
                    if (onCancellation) {
                        channel!!.onUndeliveredElement?.let { onUndeliveredElement ->
                            val undeliveredElementException = callUndeliveredHandler(onUndeliveredElement, element, null)
                            if (undeliveredElementException != null) qk2.A(context, undeliveredElementException)
                        }
                    }
                    return
                }
                ChannelSymbols.DONE, ChannelSymbols.BUFFERED -> {
                    return
                }
                ChannelSymbols.CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    // Reports a cancelled receive at this slot to the channel before calling i().
    fun cleanSlot(index: Int, receive: Boolean) {
        // Only the receive path reports the slot. The sender path only reaches i().
        if (receive) {
            channel!!.onSlotCancelled(c * ChannelSymbols.SEGMENT_SIZE + index)
        }
        i()
    }
}
