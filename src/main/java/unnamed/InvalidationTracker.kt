package unnamed

import androidx.room.InvalidationTracker.Observer
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralletix.db.RalletixDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells observers that tracked tables changed, as Room's tracker does: temporary triggers mark a
 * changed table in a log table, and [refreshRunnable] reads and clears the marks after a
 * transaction. The app tracks the one table `searches`, so every observer is told of it.
 */
class InvalidationTracker(
    val database: RalletixDatabase,
    shadowTablesMap: Map<Any?, Any?>,
    viewTables: Map<Any?, Any?>,
    vararg val tableNames: String,
) {
    val pendingRefresh = AtomicBoolean(false)

    private val observers = CopyOnWriteArrayList<Observer>()

    val refreshRunnable = Runnable {
        pendingRefresh.set(false)
        val db = database.getOpenHelper().writableDatabase
        val changed = HashSet<String>()
        // Inside a transaction, so the temporary log table of the writing connection is read.
        db.beginTransactionNonExclusive()
        try {
            db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1").use {
                while (it.moveToNext()) changed.add(tableNames[it.getInt(0)])
            }
            db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        if (changed.isNotEmpty()) {
            for (observer in observers) observer.onInvalidated(changed)
        }
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun syncTriggers(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
        for ((tableId, table) in tableNames.withIndex()) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", arrayOf<Any?>(tableId))
            for (operation in arrayOf("UPDATE", "DELETE", "INSERT")) {
                // A trigger body takes no bound values; the table id is a number from this list.
                db.execSQL(
                    "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${table}_$operation` " +
                        "AFTER $operation ON `$table` BEGIN UPDATE room_table_modification_log " +
                        "SET invalidated = 1 WHERE table_id = $tableId AND invalidated = 0; END",
                )
            }
        }
    }
}
