package unnamed

import com.ralletix.model.business.Parameters
import java.util.Date
import java.util.UUID

/**
 * The write side of the `searches` table for SearchListRepository, run inside the repository's
 * transactions. Saved searches carry the category "saved", searches typed by the user "recent";
 * lastUsed is stored as epoch milliseconds and filters as JSON.
 */
object SearchDaoOps {
    private fun type(offered: Boolean) = if (offered) "offered" else "wanted"

    private fun filtersJson(dao: SearchListDao, filters: Parameters?): String =
        dao.converters().jsonCodec.toJson2(filters ?: Parameters())

    private fun insert(dao: SearchListDao, search: SearchEntity) {
        dao.database.getOpenHelper().writableDatabase.execSQL(
            "INSERT OR REPLACE INTO searches (savedSearchId, userId, name, type, category, lastUsed, " +
                "dailyEmailAlerts, instantEmailAlerts, filters, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(
                search.savedSearchId.orEmpty(), search.userId.orEmpty(), search.name.orEmpty(), search.type.orEmpty(),
                search.category.orEmpty(), (search.lastUsed ?: Date()).time.toString(),
                if (search.dailyEmailAlerts) 1 else 0, if (search.instantEmailAlerts) 1 else 0,
                filtersJson(dao, search.filters), search.id ?: UUID.randomUUID().toString(),
            )
        )
    }

    /** Replaces the user's saved searches with [searches]; recent searches stay. */
    fun replaceSaved(dao: SearchListDao, userId: String?, searches: List<SearchEntity>) {
        dao.database.getOpenHelper().writableDatabase.execSQL(
            "DELETE FROM searches WHERE category = ? AND userId = ?", arrayOf<Any?>("saved", userId.orEmpty())
        )
        for (search in searches) {
            if (search.id == null) search.id = search.savedSearchId ?: UUID.randomUUID().toString()
            insert(dao, search)
        }
    }

    /** The recent search for [query] of this kind, marked as used now; a new one when there is none. */
    fun findOrCreate(
        dao: SearchListDao, query: String, offered: Boolean, adapter: ParamsToFiltersAdapter, dateUtils: DateUtils,
    ): SearchEntity {
        val db = dao.database.getOpenHelper().writableDatabase
        val now = Date()
        val cursor = db.query(
            "SELECT id, userId, savedSearchId, filters FROM searches WHERE name = ? AND type = ? AND category = ?",
            arrayOf<Any?>(query, type(offered), "recent")
        )
        cursor.use {
            if (it.moveToFirst()) {
                val id = it.getString(0)
                db.execSQL("UPDATE searches SET lastUsed = ? WHERE id = ?", arrayOf<Any?>(now.time.toString(), id))
                return SearchEntity(
                    it.getString(2), it.getString(1), query, type(offered), "recent", now, false, false,
                    dao.converters().toFilters(it.getString(3)),
                ).also { search -> search.id = id }
            }
        }
        val filters = Parameters().apply { add("where", query) }
        val search = SearchEntity("", "", query, type(offered), "recent", now, false, false, filters)
        search.id = UUID.randomUUID().toString()
        insert(dao, search)
        return search
    }

    /** Writes a search's new place and filters and marks it as used now. */
    fun update(
        dao: SearchListDao, searchId: String, offered: Boolean, where: String, filtersAsParams: ParamsMap,
        adapter: ParamsToFiltersAdapter, dateUtils: DateUtils,
    ) {
        val filters = Parameters()
        for ((key, value) in filtersAsParams) if (value != null) filters.add(key, value)
        dao.database.getOpenHelper().writableDatabase.execSQL(
            "UPDATE searches SET name = ?, type = ?, filters = ?, lastUsed = ? WHERE id = ?",
            arrayOf<Any?>(where, type(offered), filtersJson(dao, filters), Date().time.toString(), searchId)
        )
    }
}
