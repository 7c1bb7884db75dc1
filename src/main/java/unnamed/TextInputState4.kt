package unnamed

import java.io.Serializable

/** A form text input: its value, whether errors show yet, the hint under it and whether it has focus. */
data class TextInputState4(
    val value: String? = null,
    val showErrors: Boolean? = null,
    val instructionText: String? = null,
    val isActive: Boolean = false,
) : Serializable
