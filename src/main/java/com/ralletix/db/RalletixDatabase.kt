/*
 * Provides a Room-style database base class: it holds the open helper, the query executor, an
 * invalidation tracker and thread checks, and subclasses supply the tracker, the open helper and
 * the DAO. Callers run beginTransaction, then setTransactionSuccessful, then endTransaction. When
 * the outermost transaction closes, endTransaction schedules one tracker refresh on the query
 * executor.
 */
package com.ralletix.db

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import unnamed.SearchListDao as AdvertDisplayHelper
import unnamed.DelegatingOpenHelper
import unnamed.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteQuery as SqlQuery
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class RalletixDatabase {
  /**
   * Volatile so a value written by one thread is visible to the others.
   */
  @Volatile
  var openDelegate: SupportDatabase? = null

  /**
   * Must be set before endTransaction can schedule a refresh through the tracker.
   */
  lateinit var internalQueryExecutor: Executor

  /**
   * Must be set before any transaction or query, since getOpenHelper returns it directly.
   */
  lateinit var internalOpenHelper: OpenHelper

  var allowMainThreadQueries: Boolean = false

  var migrations: List<Any?>? = null

  /**
   * Created while the base class is being constructed, so the subclass override runs before the
   * subclass's own fields exist and must not depend on them.
   */
  val invalidationTracker: InvalidationTracker = createInvalidationTracker()

  val typeConverters: LinkedHashMap<Any?, Any?> = LinkedHashMap()

  val readWriteLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

  val transactionContext: ThreadLocal<Any?> = ThreadLocal()

  /**
   * Wrapped in synchronizedMap so single calls are thread-safe.
   */
  private val backingFieldMap: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap<String, Any>())

  val instanceMap: LinkedHashMap<Any?, Any?> = LinkedHashMap()

  fun assertNotMainThread() {
    if (allowMainThreadQueries) {
      return
    }
    // Compares thread identity; for example, a query issued from the UI thread while
    // allowMainThreadQueries is false throws IllegalStateException.
    check(Looper.getMainLooper().thread !== Thread.currentThread()) {
      "Cannot access database on the main thread since it may" +
        " potentially lock the UI for a long period of time."
    }
  }

  fun assertNotSuspendingTransaction() {
    // Passes when this thread already holds a transaction on the writable database, or when no
    // suspending-transaction context is set for the thread.
    check(
      getOpenHelper().writableDatabase.inTransaction() ||
        transactionContext.get() == null,
    ) {
      "Cannot access database on a different coroutine" +
        " context inherited from a suspending transaction."
    }
  }

  fun beginTransaction() {
    assertNotMainThread()
    assertNotMainThread()
    val database = getOpenHelper().writableDatabase
    // Triggers are synced before the transaction begins, so writes inside it are tracked.
    invalidationTracker.syncTriggers(database)
    // Under write-ahead logging a non-exclusive transaction lets other connections keep reading
    // while this one writes.
    if (database.isWriteAheadLoggingEnabled) {
      database.beginTransactionNonExclusive()
    } else {
      database.beginTransaction()
    }
  }

  abstract fun createInvalidationTracker(): InvalidationTracker

  abstract fun createOpenHelper(config: DatabaseConfiguration): OpenHelper

  open fun createAutoMigrations(
    autoMigrationSpecs: LinkedHashMap<Any?, Any?>,
  ): List<Any?> = emptyList()

  fun getOpenHelper(): OpenHelper = internalOpenHelper

  open fun getRequiredAutoMigrationSpecs(): Set<Any?> =
    emptySet()

  open fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
    emptyMap()

  fun endTransaction() {
    getOpenHelper().writableDatabase.endTransaction()
    // A nested endTransaction leaves the outer transaction open, so no refresh is queued until the
    // outermost one ends.
    if (!getOpenHelper().writableDatabase.inTransaction()) {
      // schedule a single refresh of the invalidation tracker once no transaction is open
      val tracker = invalidationTracker
      // The flag allows at most one queued refresh: if three transactions end before the runnable
      // clears it, only the first one enqueues.
      if (tracker.pendingRefresh.compareAndSet(false, true)) {
        tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
      }
    }
  }

  fun query(query: SqlQuery, signal: CancellationSignal?): Cursor {
    assertNotMainThread()
    assertNotSuspendingTransaction()
    // A non-null signal lets the caller cancel a query that is still running.
    return if (signal != null) {
      getOpenHelper().writableDatabase.query(query, signal)
    } else {
      getOpenHelper().writableDatabase.query(query)
    }
  }

  abstract fun getSearchDao(): AdvertDisplayHelper

  fun setTransactionSuccessful() {
    getOpenHelper().writableDatabase.setTransactionSuccessful()
  }

  companion object {
    /**
     * Unwraps the given [OpenHelper] until it is an instance of [klass], returning null when
     * no wrapped helper matches.
     */
    @JvmStatic
    fun unwrapOpenHelper(klass: Class<*>, openHelper: OpenHelper?): Any? {
      // For example, with a delegating helper wrapping helper B, asking for B's class recurses
      // once and returns B. A null helper, or a chain with no match that ends in a helper that
      // does not delegate, gives null.
      val helper: OpenHelper? = openHelper
      return if (klass.isInstance(helper)) {
        helper
      } else if (helper is DelegatingOpenHelper) {
        unwrapOpenHelper(klass, helper.delegate)
      } else null
    }
  }
}
