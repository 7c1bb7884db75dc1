package unnamed

import com.ralletix.db.RalletixDatabase

/**
 * The DAO of the `searches` table, made by RalletixDatabase_Impl.getSearchDao; SearchListRepository
 * runs its queries on [database] and reads stored columns through [converters].
 */
class SearchListDao(val database: RalletixDatabase) {
    private var converters: TypesConverter? = null

    // Loaded once from the database's registered converters.
    @Synchronized
    fun converters(): TypesConverter {
        if (converters == null) {
            converters = database.typeConverters[TypesConverter::class.java] as TypesConverter
        }
        return converters!!
    }
}
