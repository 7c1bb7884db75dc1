package unnamed

import java.io.Serializable

/** A setting a toggle or radio row of a settings screen switches. */
interface SettingsOption : Serializable
