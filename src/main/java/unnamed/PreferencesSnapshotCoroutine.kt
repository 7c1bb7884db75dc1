package unnamed

import java.util.Collections

/**
 * Reads the first preferences from the store's data and passes a copy of them back to the store.
 */
public suspend fun snapshotPreferences(dataStore: PreferencesStore) {
    // Only the first emitted value is read.
    val firstPreferences: StoredPreferences =
        Flows.firstValue(dataStore.store.getData())
    val unmodifiable =
        Collections.unmodifiableMap(firstPreferences.preferencesMap)
    val immutable =
        MapUtil.toLinkedMap(unmodifiable)
    // The copy passed back carries the flag set to true.
    dataStore.publish(StoredPreferences(immutable, true))
}
