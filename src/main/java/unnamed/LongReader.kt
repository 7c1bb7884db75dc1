package unnamed

/** Reads the long at an index of a record. */
interface LongReader {
    fun readLong(record: IndexedRecord, index: Int): Long
}
