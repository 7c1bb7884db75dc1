package unnamed

import com.ralletix.db.RalletixDatabase

/** One of the search DAO's shared statements on the `searches` table, picked by kind. */
class SearchSharedQuery(val database: RalletixDatabase?, val kind: Int)
