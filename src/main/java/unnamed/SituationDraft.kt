package unnamed

import java.io.Serializable

/** The situation step of the profile form: the chosen situation and, for any other one, its description. */
data class SituationDraft(
    var situation: Any? = null,
    var description: InputField = InputField(),
) : Serializable
