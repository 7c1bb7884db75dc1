/*
 * A state record holding one value; create copies it, and assign takes another record's value.
 */
package unnamed

internal class MutableStateRecord(@JvmField var value: Any?) : StateRecord() {
    override fun assign(record: StateRecord) {
        this.value = (record as MutableStateRecord).value
    }

    override fun create(): StateRecord = MutableStateRecord(value)
}
