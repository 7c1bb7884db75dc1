package unnamed

import java.io.Serializable
import com.ralletix.model.business.Occupation

/** One field of the flatmate-preferences form: its text and the one-shot flags it is drawn with. */
data class InputState(
    val text: String? = null,
    val isInvalid: Boolean = false,
    val requestFocus: Boolean = false,
    val key: String? = null,
    val maxLines: Int? = null,
) : Serializable

/** The gender field of the flatmate-preferences form. */
data class GenderInput2(val state: InputState = InputState(), val gender: Gender? = null) : Serializable

/** The who-is-searching field of the flatmate-preferences form. */
data class FlatmateTypeInput(val state: InputState = InputState(), val type: SeekerType? = null) : Serializable

/** A plain text value of the form (its title and subtitle). */
data class TextValue2(val text: String?) : Serializable
