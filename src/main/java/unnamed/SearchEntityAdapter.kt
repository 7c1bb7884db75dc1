package unnamed

import com.ralletix.db.RalletixDatabase

/** The search DAO's insertion adapter for SearchEntity rows of the `searches` table. */
class SearchEntityAdapter(val dao: AdvertDisplayHelper, val database: RalletixDatabase?)
