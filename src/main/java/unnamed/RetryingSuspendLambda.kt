package unnamed

/**
 * Emits the value of [producer] read inside a nested read scope, then waits for changes
 * and emits again whenever a change touches an object read by [producer] and the new
 * value differs from the last emitted one.
 */
suspend fun retryingSuspendLambda(
    collector: Callback4,
    producer: () -> Any?,
) {
    // Collects the objects the producer read on its latest run.
    val resultSet = ObjectSet()
    val readRecorder = ReadRecorder(resultSet, 1)
    val channel = SaveSearchHighlightFactory.newChannel(Int.MAX_VALUE, 6, null)
    val observer = ChangeForwarder(11, channel)
    // The observer is registered before the first read, so changes made after registration are
    // queued on the channel.
    ReadTracking.advance(TrackingActions.DEFAULT)
    synchronized(ReadTracking.lock) {
        ReadTracking.observers = ListUtils.plus(ReadTracking.observers, observer)
    }
    // The loop never ends normally, so this runs only on cancellation or when the producer or
    // collector throws.
    val cleanup = MultiCallback(11, observer)
    try {
        var savedValue = readValue(readRecorder, producer)
        collector.onResult(savedValue)
        while (true) {
            // Suspends until at least one change set arrives.
            var changed: Set<*>? = channel.receive() as Set<*>
            var found = false
            // Drain every change that is already queued.
            while (changed != null) {
                found = found || resultSet.intersects(changed)
                var next: Any? = channel.tryReceive()
                // A failed result means the queue is empty; turning it into null ends the drain
                // loop.
                if (next is FailedResult) {
                    next = null
                }
                changed = next as Set<*>?
            }
            if (found) {
                // Cleared so the re-read records only its own reads and older reads cannot trigger
                // further re-reads.
                resultSet.clear()
                val newValue = readValue(readRecorder, producer)
                // An unchanged value is not emitted again.
                if (newValue != savedValue) {
                    collector.onResult(newValue)
                    savedValue = newValue
                }
            }
        }
    } finally {
        cleanup.runAction()
    }
}

private fun readValue(readRecorder: ReadRecorder, producer: () -> Any?): Any? {
    val scope = ReadTracking.current().nested(readRecorder)
    try {
        val previous = scope.enter()
        try {
            return producer()
        } finally {
            // The previous scope is restored before the nested scope is disposed.
            ReadScope.leave(previous)
        }
    } finally {
        scope.dispose()
    }
}

// Each metadata word covers eight slots; a byte below 0x80 marks a used slot.
private fun ObjectSet.intersects(changed: Set<*>): Boolean {
    val stored = this.elements
    val groups = this.metadata
    // The final metadata word is never scanned, because lastIndex stops one short of it.
    val lastIndex = groups.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = groups[i]
            if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                // This is 8 for every word before lastIndex and 7 for the word at lastIndex. With
                // lastIndex 2, words 0 and 1 give 8 and word 2 gives 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // Slot j of word i maps to element i*8+j; for example, i=2 and j=3 gives 19.
                    if ((slot and 0xFFL) < 128L && changed.contains(stored[(i shl 3) + j])) {
                        return true
                    }
                    slot = slot shr 8
                }
                // A short count only occurs at lastIndex, so the scan ends here.
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
    return false
}
