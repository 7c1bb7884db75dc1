package unnamed

import android.content.SharedPreferences

private const val NOTIFICATION_PROMPT_SHOWN = "notification_prompt_shown"

/** The prompt settings kept with the app's events: whether the notification prompt was shown. */
class PromptSettings(val notificationPromptShown: Boolean)

/** Changes to the prompt settings. */
object SettingsUpdates {
    val markPromptShown: (SharedPreferences.Editor) -> Unit = { it.putBoolean(NOTIFICATION_PROMPT_SHOWN, true) }
}

fun FeatureManager.getSettings(): PromptSettings =
    PromptSettings(getPreferences().getBoolean(NOTIFICATION_PROMPT_SHOWN, false))

fun FeatureManager.updateSettings(update: (SharedPreferences.Editor) -> Unit) {
    val editor = getPreferences().edit()
    update(editor)
    editor.apply()
}
