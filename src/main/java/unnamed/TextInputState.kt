/*
 * Serializable, immutable state of a text input whose helpers return modified copies.
 */
package unnamed

import java.io.Serializable

/**
 * Immutable model representing the state of a text input UI element.
 */
data class TextInputState(
    val text: String? = null,
    val validate: Boolean? = null,
    val update: Boolean = false,
    val focus: Boolean = false,
    val inProgress: Boolean = false,
    val prefix: String? = null,
    val id: String? = null,
    val minLines: Int? = null,
    val enabled: Boolean = true,
    val required: Boolean = false,
    val placeholder: String? = null,
    val epilogue: Boolean = false,
) : Serializable {

    /**
     * Clears the update and focus flags and keeps everything else, including validate.
     */
    fun cleared(): TextInputState = copy(update = false, focus = false)

    /**
     * Sets validate to true. Later copies keep it true unless it is passed explicitly, because
     * cleared does not reset it.
     */
    fun withValidation(focus: Boolean): TextInputState = copy(validate = true, focus = focus)

    fun withFocus(): TextInputState = copy(focus = true)
}
