package unnamed

import com.ralletix.model.business.Parameters
import java.util.Date

/**
 * The type converter of RalletixDatabase's `searches` table: AppModule.createDatabase registers it
 * and SearchListDao.converters looks it up by class. The date helper is held untyped until
 * unnamed/DateUtils compiles.
 */
class TypesConverter(val jsonCodec: JsonCodec, val dateUtils: Any?) {
    // lastUsed is stored as epoch milliseconds.
    fun toDate(value: String?): Date? = value?.toLongOrNull()?.let { Date(it) }

    fun toFilters(value: String?): Parameters? = value?.let { jsonCodec.fromJson(Parameters::class.java, it) }
}
