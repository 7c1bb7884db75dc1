/*
 * Supplies the concrete database: an invalidation tracker over the "searches" table, an open
 * helper made by the configured factory with a callback around DatabaseDelegate, one required type
 * converter, and a lazily created single DAO.
 */
package com.ralletix.db

import android.content.Context
import unnamed.SearchListDao as AdvertDisplayHelper
import unnamed.DatabaseDelegate
import unnamed.TypesConverter as DisplayHelperImpl_Impl
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as HelperFactory
import unnamed.InvalidationTracker
import unnamed.OpenCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.room.DatabaseConfiguration
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class RalletixDatabase_Impl : RalletixDatabase() {
  @Volatile
  @JvmField
  var _displayHelper: AdvertDisplayHelper? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    val map = HashMap<Any?, Any?>(0)
    val map1 = HashMap<Any?, Any?>(0)
    // Passes two empty maps and one table name, so only "searches" is tracked.
    return InvalidationTracker(this, map, map1, "searches")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    val callback = OpenCallback(config, DatabaseDelegate(14, this))
    val context = config.context as Context
    // A null database name makes the String cast throw NullPointerException.
    val configuration = HelperConfiguration(context, config.name as String, callback)
    return (config.sqliteOpenHelperFactory as HelperFactory).create(configuration)
  }

  override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Any?, Any?>): List<Any?> = ArrayList()

  override fun getRequiredAutoMigrationSpecs(): Set<Any?> =
    HashSet()

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val map: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO class requires DisplayHelperImpl_Impl as its type converter; no other converters are
    // declared.
    map[AdvertDisplayHelper::class.java] = Arrays.asList<Class<*>>(DisplayHelperImpl_Impl::class.java)
    return map
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
   * check inside synchronized stops two racing threads from each creating one.
   */
  override fun getSearchDao(): AdvertDisplayHelper {
    if (_displayHelper != null) {
      return _displayHelper!!
    }
    return synchronized(this) {
      if (_displayHelper == null) {
        _displayHelper = AdvertDisplayHelper(this)
      }
      _displayHelper!!
    }
  }
}
