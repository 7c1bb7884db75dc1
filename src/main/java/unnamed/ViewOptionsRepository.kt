/*
 * Persists the results list's view options as two booleans in shared preferences; an unset key
 * reads as false, so a first launch loads the compact, primary pair.
 */
package unnamed

import android.content.SharedPreferences

/** Keeps the results list's view options between launches. */
class ViewOptionsRepository(private val preferences: SharedPreferences) {
    fun load(): ViewOptions = ViewOptions(
        if (preferences.getBoolean(KEY_EXPANDED, false)) ExpandedFormat else CompactFormat,
        if (preferences.getBoolean(KEY_SECONDARY, false)) SecondaryType else PrimaryType,
    )

    /**
     * Any format other than ExpandedFormat saves as compact, any type other than SecondaryType as
     * primary, and apply writes without waiting.
     */
    fun save(options: ViewOptions) {
        preferences.edit()
            .putBoolean(KEY_EXPANDED, options.format is ExpandedFormat)
            .putBoolean(KEY_SECONDARY, options.type is SecondaryType)
            .apply()
    }

    private companion object {
        const val KEY_EXPANDED = "results_expanded_format"
        const val KEY_SECONDARY = "results_secondary_type"
    }
}
