/*
 * Global snapshot that is built under lock with the current global write observers; nested
 * snapshots come from runNested with a SnapshotFactory wrapper. dispose releases its id once.
 * Nested activation and direct apply are refused.
 */
package unnamed

class GlobalSnapshotImpl(id: Int, invalid: BitSetHolder) : MutableSnapshot(
    id,
    invalid,
    null,
    synchronized(lock) {
        /**
         * A list of exactly one observer is passed as that observer; an empty or longer list is
         * wrapped in an ObserverCollector.
         */
        val observers = globalWriteObservers
        (if (observers.size == 1) observers[0] else null) as ((Any?) -> Unit)?
            ?: ObserverCollector(8, observers)
    }
) {
    override fun takeNestedMutableSnapshot(
        readObserver: ((Any?) -> Unit)?,
        writeObserver: ((Any?) -> Unit)?
    ): MutableSnapshot {
        val factory = MutableSnapshotFactory(readObserver, writeObserver, 0)
        return runNested(SnapshotFactory(2, factory)) as MutableSnapshot
    }

    override fun dispose() {
        synchronized(lock) {
            // id is set to -1 after release, so a second dispose releases nothing.
            if (id >= 0) {
                releaseSnapshotId(id)
                id = -1
            }
        }
    }

    override fun activateNested() {
        SnapshotErrors.unsupported()
    }

    override fun deactivateNested() {
        SnapshotErrors.unsupported()
    }

    override fun notifyObjectsInitialized() {
        notifyInitialized()
    }

    override fun takeNestedSnapshot(readObserver: ((Any?) -> Unit)?): Snapshot {
        val factory = SnapshotFactory(0, readObserver)
        return runNested(SnapshotFactory(2, factory)) as Snapshot
    }

    override fun apply(): SnapshotApplyResult =
        error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
}
