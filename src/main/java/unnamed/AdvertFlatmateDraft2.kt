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

/** The flatmate-preferences form draft the about-seekers screen edits. */
class AdvertFlatmateDraft2(
    var title: TextValue2? = null,
    var subtitle: TextValue2? = null,
    var text: String? = null,
    var genderInput: GenderInput2 = GenderInput2(),
    var flatmateTypeInput: FlatmateTypeInput = FlatmateTypeInput(),
    var occupation: Occupation? = null,
    var pets: Boolean = false,
    var smoking: Boolean = false,
    var enabled: Boolean = false,
    var promoted: Boolean = false,
    var minRentInput: InputState = InputState(),
    var maxRentInput: InputState = InputState(),
) : Serializable {
    /** One person is searching for a male room (or none chosen yet); the other types are pairs. */
    fun getFlatmatesLimit(): Int = when (flatmateTypeInput.type) {
        null, MALE_ROOM -> 1
        else -> 2
    }
}
