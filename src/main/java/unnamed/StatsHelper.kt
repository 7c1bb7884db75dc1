package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads the daily view counts of an advert page, stored as JSON under the page's stats key. */
class StatsHelper(private val gson: Gson) {
    fun getAdvertStats(key: String, context: Context): List<StatItem> {
        val json = context.getSharedPreferences("advert_stats", Context.MODE_PRIVATE).getString(key, null)
            ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<StatItem>>() {}.type)
    }
}
