package unnamed

import java.io.Serializable

/** A flatmate preference a toggle of the preferences screen switches. */
interface PreferenceOption : Serializable
