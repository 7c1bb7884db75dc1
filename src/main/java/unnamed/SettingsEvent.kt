package unnamed

/** An event the settings screens send to the main screen. */
interface SettingsEvent

/** The settings changed; the main screen refreshes. */
object DefaultSettingsEvent : SettingsEvent

/** A message for the main screen to show. */
data class MessageSettingsEvent(val message: String) : SettingsEvent
