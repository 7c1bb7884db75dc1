package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for a catch handler on a preferences flow.
 */
internal class ErrorCollectorLambda(val collector: FlowCollector<Preferences>) {

    // Emits empty preferences in place of the error
    public suspend fun apply(exception: Throwable) {
        // The exception is dropped, so collectors see empty preferences instead of a failure.
        collector.emit(emptyPreferences())
    }
}
