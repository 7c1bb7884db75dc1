package unnamed

import android.content.SharedPreferences

/** Counters kept in the app's shared preferences (e.g. how many searches were made). */
class CountPreferences(private val preferences: SharedPreferences) {
    fun sharedPreferences(): SharedPreferences = preferences

    fun readCount(key: String): Int = preferences.getInt(key, 0)
}
