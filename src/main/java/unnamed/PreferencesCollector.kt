package unnamed

import java.util.Collections

/**
 * Creates a copy of the given preferences and lets [transform] change it.
 */
class PreferencesCollector(
    private val transform: suspend (mutablePreferences: MutablePreferences) -> Unit
) : suspend (MutablePreferences) -> MutablePreferences {

    /**
     * Creates a [MutablePreferences] populated with the values of the given preferences.
     * Then, it invokes [transform] on it.
     *
     * @return the changed copy of the preferences
     */
    override suspend fun invoke(preferences: MutablePreferences): MutablePreferences {
        // Read-only view of the source map, so the source is never changed here.
        val preferencesMap = Collections.unmodifiableMap(preferences.preferencesMap)
        // The copy is a new map; changes made by transform stay in the returned object.
        val mutablePreferences = MutablePreferences(preferencesMap.toMutableMap(), false)
        // Runs after the copy so transform sees all existing values.
        transform(mutablePreferences)
        return mutablePreferences
    }
}
