/*
 * Snapshot record holding one mutable Float; assignFrom and createCopy move only that value.
 */
package unnamed

class FloatStateRecord(@JvmField var value: Float) : SnapshotRecord() {

    override fun assignFrom(record: SnapshotRecord) {
        // Any other record type throws ClassCastException here.
        this.value = (record as FloatStateRecord).value
    }

    override fun createCopy(): SnapshotRecord {
        return FloatStateRecord(this.value)
    }
}
