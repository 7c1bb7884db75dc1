package unnamed

/**
 * The type converter of RalletixDatabase's `searches` table: AppModule.createDatabase registers it
 * and SearchListDao.converters looks it up by class.
 */
class TypesConverter(val jsonCodec: JsonCodec, val dateUtils: DateUtils)
