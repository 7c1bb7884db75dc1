/*
 * Keeps the ids of contacted adverts as a string set in shared preferences. A single background
 * thread is provided for running work off the caller's thread.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.Executors

/** The adverts the user has contacted, kept on the device. */
class ContactHistory(private val preferences: SharedPreferences) {
    fun record(advertId: String) {
        // Builds a new set rather than changing the one that preferences returned. Adding an id
        // that is already present leaves the set unchanged.
        val ids = preferences.getStringSet(KEY, emptySet()).orEmpty() + advertId
        preferences.edit().putStringSet(KEY, ids).apply()
    }

    fun contains(advertId: String): Boolean = preferences.getStringSet(KEY, emptySet()).orEmpty().contains(advertId)

    companion object {
        private const val KEY = "contacted_adverts"
        // One thread is shared by all instances, so tasks passed to runAsync run one at a time, in
        // submission order.
        private val executor = Executors.newSingleThreadExecutor()

        fun runAsync(task: Runnable) = executor.execute(task)
    }
}
