/*
 * Builds SQLite cursors in one of two ways, chosen by mode. Mode 0 binds the query through the
 * delegate and then returns a plain SQLiteCursor. Any other mode passes all four arguments to the
 * delegate, which creates the cursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

/**
 * mode decides which type delegate is cast to. Mode 0 needs a SocketConfigurer and other modes
 * need a CursorCreator, or newCursor throws ClassCastException.
 */
class CursorFactoryAdapter(val mode: Int, val delegate: Any) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        return when (mode) {
            0 -> {
                val supportQuery = delegate as SocketConfigurer
                // In mode 0 query must be non-null, or the !! throws NullPointerException.
                supportQuery.bind(SqliteProgramBinder(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val creator = delegate as CursorCreator
                creator.create(database, driver, editTable, query) as Cursor
            }
        }
    }
}
