/*
 * Runs one data transform at a time under a mutex and rejects calls once the initializer's flag is
 * set. The new value is passed to migrations.write and stored only when it differs from the
 * current state.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DataUpdater(val dataStore: Mutex, val initializer: TextConfig, val state: DataState, val migrations: MigrationList) {
    suspend fun updateData(function: DataTransform): Any? {
        val token = dataStore as Mutex
        token.lock(null)
        try {
            if (initializer.flag) {
                throw IllegalStateException(
                        "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val currentData = state.value
            val transformedData = function.invoke(currentData)

            // Comparison uses equals, so a transform that returns an equal value skips both the
            // write and the state update.
            if (transformedData != state.value) {
                migrations.write(transformedData)
                state.value = transformedData
            }

            return state.value
        } finally {
            token.unlock(null)
        }
    }
}
