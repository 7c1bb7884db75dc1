/*
 * Holds a TextInputState together with an emailTaken flag, serializable.
 */
package unnamed

import java.io.Serializable

data class EmailTextInput(
    val textInput: TextInputState,
    val emailTaken: Boolean
) : Serializable
