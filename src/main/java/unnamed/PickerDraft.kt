package unnamed

import java.io.Serializable

/** The picker screen's state: the mode it was opened in and the option chosen so far. */
data class PickerDraft(
    val mode: Any,
    var selection: Any? = null,
) : Serializable
