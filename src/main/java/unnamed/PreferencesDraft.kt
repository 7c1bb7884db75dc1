package unnamed

import java.io.Serializable

/** The flatmate preferences being edited: household, preferences, age range fields and which rows show. */
class PreferencesDraft(
    var household: Any?,
    var preferences: Any?,
    var minAge: TextInputState,
    var maxAge: TextInputState,
    val isWanted: Boolean,
    val showLgbtq: Boolean,
) : Serializable
