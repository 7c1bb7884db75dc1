package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A database's table modification log: the statement that resets it, whether a refresh is pending,
 * the lock that keeps the database open while the log is read, and the observers told which
 * tables changed.
 */
class RoomTableLog(@JvmField val database: RoomDatabase) {
    @JvmField var cleanupStatement: SupportSQLiteStatement? = null
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField val closeLock = ReentrantReadWriteLock()
    @JvmField val observers: MutableMap<Any, TableIdsObserver> = LinkedHashMap()
    @JvmField var initialized = false

    /** Whether the log can be read: the database is open and the log was set up. */
    fun ensureInitialized(): Boolean {
        if (!database.isOpen) return false
        if (!initialized) database.openHelper.writableDatabase
        return initialized
    }
}

/** Told the ids of the tables that changed. */
fun interface TableIdsObserver {
    fun notifyByTableIds(tableIds: Set<*>)
}
