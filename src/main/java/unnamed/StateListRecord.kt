/*
 * A snapshot state record that holds a list value together with a size and a modification counter.
 */
package unnamed

internal class StateListRecord<T>(value: RecordList) : StateRecord() {

    var value = value
        private set

    internal var size: Int = 0

    internal var modifications: Int = 0

    /**
     * Copies the value, size and modification count together under the snapshot lock, so no reader
     * holding that lock sees them half-updated.
     */
    @Suppress("UNCHECKED_CAST")
    override fun assign(value: StateRecord) {
        synchronized(SnapshotKt.lock) {
            this.value = (value as StateListRecord<T>).value
            this.size = value.size
            this.modifications = value.modifications
        }
    }

    /**
     * The new record shares only the value. Its size and modifications start at 0.
     */
    override fun create() = StateListRecord<T>(value)
}
