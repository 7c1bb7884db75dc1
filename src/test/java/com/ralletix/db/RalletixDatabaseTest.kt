package com.ralletix.db

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalletixDatabaseTest {

    @Test
    fun searchesRowRoundTrip() {
        val direct = Executor { it.run() }
        val config = DatabaseConfiguration(
            RuntimeEnvironment.getApplication(), "ralletix-db", FrameworkSQLiteOpenHelperFactory(),
            RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE, direct, true, null,
        )
        val database = RalletixDatabase_Impl()
        database.internalOpenHelper = database.createOpenHelper(config)
        database.internalQueryExecutor = direct
        database.allowMainThreadQueries = true
        val changed = ArrayList<Set<String>>()
        database.invalidationTracker.addObserver(object : InvalidationTracker.Observer(arrayOf("searches")) {
            override fun onInvalidated(tables: Set<String>) {
                changed.add(tables)
            }
        })
        val row = linkedMapOf(
            "savedSearchId" to "s1", "userId" to "u1", "name" to "Camden", "type" to "offered",
            "category" to "saved", "lastUsed" to "2024-05-01T10:00:00Z", "dailyEmailAlerts" to "1",
            "instantEmailAlerts" to "0", "filters" to "{\"where\":\"Camden\"}", "id" to "r1",
        )

        database.beginTransaction()
        try {
            database.getOpenHelper().writableDatabase.execSQL(
                "INSERT INTO searches (${row.keys.joinToString()}) VALUES (${row.keys.joinToString { "?" }})",
                row.values.toTypedArray(),
            )
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Read back with the query the app uses for one search.
        database.query(SimpleSQLiteQuery("SELECT * FROM searches WHERE id=?", arrayOf("r1")), null).use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals(row, (0 until cursor.columnCount).associate { cursor.getColumnName(it) to cursor.getString(it) })
        }
        assertEquals(listOf(setOf("searches")), changed)
    }
}
