package unnamed

import android.util.SparseLongArray

/** A record whose long values are kept by index. */
interface IndexedRecord {
    val longs: SparseLongArray
}
