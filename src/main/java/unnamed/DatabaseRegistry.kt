package unnamed

import com.ralletix.db.RalletixDatabase

/**
 * A module of the app component, given to AppModule as its databaseRegistry: it keeps the
 * databases createDatabase opened, one per file name.
 */
class DatabaseRegistry {
    val databases = ArrayList<DatabaseEntry>()
}

/** A database opened under [name]. */
class DatabaseEntry(val name: String, val database: RalletixDatabase)
