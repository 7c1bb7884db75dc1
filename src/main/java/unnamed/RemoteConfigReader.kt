/*
 * Reads flags from a lazily created remote config store, turning any exception into false.
 */
package unnamed

class RemoteConfigReader(val jsonParser: JsonCodec) {

    /**
     * NONE mode takes no lock, so concurrent first access may build the store more than once.
     */
    val lazyConfig = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(3, this))

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // A parameter whose source is 0 falls back to defaultValue. Any exception, such as from
        // the lookup or the cast, gives false rather than defaultValue.
        return runCatching {
            (lazyConfig.value as RemoteConfigStore)
                .parameters.getValue(key)
                .run { if (takeIf { it.source != 0 } != null) asBoolean() else defaultValue }
        }.getOrNull() == true
    }

    fun hasFeature(key: String, country: String): Boolean {
        // The raw value is parsed as a JSON country list, or the country argument is used when
        // source is 0. The result is checked against the current region, and any failure yields
        // false.
        return runCatching {
            (lazyConfig.value as RemoteConfigStore)
                .parameters.getValue(key)
                .run { if (takeIf { it.source != 0 } != null) asString() else country }
                .run { jsonParser.fromJson(RemoteConfigCountries::class.java, this) }
        }.getOrNull()?.run {
            supportsCountry(RegionUtils.current())
        } ?: false
    }
}
