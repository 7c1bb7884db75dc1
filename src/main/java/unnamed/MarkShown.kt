package unnamed

import com.ralletix.model.data.dao.EventsDao

/** Remembers on the device that [prompt] has been shown, so it is not shown again. */
fun FeatureManager.markShown(prompt: AppPrompt) {
    EventsDao(application).preferences().edit().putBoolean(promptShownKey(prompt), true).apply()
}
