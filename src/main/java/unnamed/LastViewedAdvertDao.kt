package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

/** The last advert the user viewed, kept as JSON in [preferences] ("advert", "offered"). */
class LastViewedAdvertDao(val preferences: SharedPreferences, val serializer: Gson)
