package unnamed

import com.ralletix.model.data.dao.EventsDao

/** Which one-time prompts have been shown on this device. */
class PromptEvents(val notificationsPromptShown: Boolean)

/** The one-time prompts already shown, read from the device's events store. */
val FeatureManager.events: PromptEvents
    get() = PromptEvents(EventsDao(application).preferences().getBoolean(promptShownKey(AppPrompt.NOTIFICATIONS), false))

internal fun promptShownKey(prompt: AppPrompt): String = "prompt_shown_" + prompt.name.lowercase()
