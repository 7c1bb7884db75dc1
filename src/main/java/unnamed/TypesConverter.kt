package unnamed

/**
 * The type converter of RalletixDatabase's `searches` table: AppModule.createDatabase registers it
 * and SearchListDao.converters looks it up by class. The date helper is held untyped until
 * unnamed/DateUtils compiles.
 */
class TypesConverter(val jsonCodec: JsonCodec, val dateUtils: Any?)
