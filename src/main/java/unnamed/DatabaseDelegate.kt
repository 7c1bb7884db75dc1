/*
 * Room invokes these hooks through its open helper: createAllTables builds the searches table,
 * dropAllTables removes it, and onOpen hands each opened connection to the database object.
 */
package unnamed

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralletix.db.RalletixDatabase

/**
 * Creates, drops and opens the schema of [RalletixDatabase]: the one table `searches`.
 */
class DatabaseDelegate(version: Int, private val database: RalletixDatabase) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every column is NOT NULL, the primary key is the text id rather than savedSearchId, and
        // IF NOT EXISTS makes a repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searches` (`savedSearchId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `lastUsed` TEXT NOT NULL, `dailyEmailAlerts` INTEGER NOT NULL, `instantEmailAlerts` INTEGER NOT NULL, `filters` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `searches`")
    }

    // The database registers no create callbacks.
    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Runs on every open, replacing any connection stored earlier.
        database.openDelegate = db
    }
}
