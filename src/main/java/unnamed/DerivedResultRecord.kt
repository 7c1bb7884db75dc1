/*
 * Caches the result of a derived calculation, along with the state objects it read and a hash over
 * their records. isValid first checks whether the record was last confirmed for the same snapshot
 * id and write count. If not, it compares resultHash with a fresh computeHash, and on a match it
 * stamps that snapshot so the next check skips hashing. computeHash recalculates nested derived
 * dependencies before hashing them, and brackets the walk with onEnter and onExit calls to the
 * current observers.
 */
package unnamed

class DerivedResultRecord : StateRecord() {

    companion object {
        /**
         * Sentinel compared by identity in isValid, so no real result can be taken for an empty
         * cache.
         */
        val UNSET_VALUE = Any()
    }

    /**
     * Together with snapshotWriteCount, stamps the snapshot this record was last found valid for;
     * both are read and written under lock.
     */
    var snapshotId = 0
    var snapshotWriteCount = 0

    var dependencies = emptyObjectIntMap<StateObject>()


    var value: Any = UNSET_VALUE

    var resultHash = 0



    /**
     * Copies dependencies, value and resultHash but leaves the snapshot stamp as it is.
     */
    override fun assign(value: StateRecord) {
        value as DerivedResultRecord
        dependencies = value.dependencies
        this.value = value.value
        resultHash = value.resultHash
    }

    override fun create(): StateRecord {
        return DerivedResultRecord()
    }

    /** true when a value is cached and either [snapshot] was the last one checked or the dependency hash still matches */
    fun isValid(derivedState: DerivedState<*>, snapshot: Snapshot): Boolean {

        val validSnapshot = synchronized(lock) {
            snapshotId == snapshot.id && snapshotWriteCount == snapshot.writeCount
        }


        return (value !== UNSET_VALUE &&
                (validSnapshot || resultHash == computeHash(derivedState, snapshot)))
                .also {
                    // Only a fresh hash match writes the stamp; a stamp match already has it.
                    if (it && !validSnapshot) {
                        synchronized(lock) {
                            snapshotId = snapshot.id
                            snapshotWriteCount = snapshot.writeCount
                        }
                    }
                }
    }

    /** Hash over the records readable in [snapshot] for every dependency recorded with 1;
     *  the derived state observers are notified before and after. */
    fun computeHash(derivedState: DerivedState<*>, snapshot: Snapshot): Int {
        val udependencies = synchronized(lock) { dependencies }
        // No dependencies gives the bare seed 7, and the observers are not notified.
        if (udependencies.isEmpty()) return 7


        val observers = Flow2.observers()
        val wasObserverSize = observers.size

        if (wasObserverSize > 0) {
            val observerArray = observers.array
            for (id in 0 until wasObserverSize) {
                (observerArray[id] as Observer).onEnter()
            }
        }


        return try {
            var result = 7

            udependencies.forEach { stateObject, readLevel ->

                if (readLevel != 1) return@forEach

                if (stateObject is DerivedState<*>) {

                    val readableRecord = readable(stateObject.firstRecord, snapshot.id, snapshot.readObserver)
                        ?: reportInvalidState()

                    val resultRecord = readableRecord as DerivedResultRecord

                    // Nested derived states are recalculated first, and the returned record is
                    // hashed rather than the one read.
                    val record: StateRecord = stateObject.recalculate(resultRecord, snapshot, false, stateObject.calculation)

                    // Example: one dependency with identity hash 5 and id 3 gives (7*31+5)*31+3 =
                    // 6885.
                    result = result * 31 + System.identityHashCode(record)
                    result = result * 31 + record.id

                } else {

                    val readableRecord = readable(stateObject.firstStateRecord, snapshot.id, snapshot.readObserver)
                        ?: reportInvalidState()

                    val record = readableRecord as StateRecord

                    result = result * 31 + System.identityHashCode(record)
                    result = result * 31 + record.id
                }
            }

            result
        } finally {
            // Size is read again here, so onExit goes to the observers present at exit.
            val exitSize = observers.size
            if (exitSize > 0) {
                val arrOutside = observers.array

                for (index in 0 until exitSize) {
                    (arrOutside[index] as Observer).onExit()
                }
            }
        }
    }
}
