/*
 * Shared flow that keeps an Int as its current value, read from the newest buffered slot while
 * holding the flow's lock, with an increment that reads and writes under that same lock.
 */
package unnamed

class IntStateFlow(replay: Int, capacity: Int, onOverflow: OverflowPolicy) : SharedFlowBase(replay, capacity, onOverflow), ValueFlow<Int>{
    // Reads the most recently replayed value from the ring buffer
    override val value: Int get() = synchronized(this){
        val buffer = this.buffer!!
        // The index reduces to headIndex() + bufferSize - 1, the newest slot. Masking with size -
        // 1 wraps it, which relies on the buffer size being a power of two.
        val i = (buffer[(replayIndex + (headIndex() + bufferSize - replayIndex).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt()
        i
    }

    fun increment(by: Int) {
        // Reading and setting inside one synchronized block keeps two concurrent increments from
        // both reading the same old value.
        synchronized(this){
            val buffer = this.buffer!!
            val i     = (buffer[(replayIndex + (headIndex() + bufferSize - replayIndex).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt()
            val value = i + by
            setValueInternal(value)
        }
    }
}
