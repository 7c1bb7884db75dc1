package unnamed

import android.content.SharedPreferences
import com.ralletix.model.data.dao.EventsDao

/** The events store's preferences, where the usage counters (e.g. "save_advert") are kept. */
fun FeatureManager.getPreferences(): SharedPreferences = EventsDao(application).preferences()
