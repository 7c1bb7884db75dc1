/*
 * Writes a string into a preference store taken from a delegated property on the owner's context.
 * An IOException is caught and only converted to a string.
 */
package unnamed

import android.content.Context
import java.io.IOException

class DataStoreWriteBlock(
    val owner: DataStoreHolder,
    val value: String
) {
    suspend fun run() {
        try {
            val context: Context = owner.context
            val store = DataStoreHolder.dataStoreDelegate.valueFor(DataStoreHolder.delegatedProperties[0], context) as PreferenceStore
            store.update(EditTransform(PreferencesCollector(value, null), null))
        } catch (e: IOException) {
            e.toString()
        }
    }
}
