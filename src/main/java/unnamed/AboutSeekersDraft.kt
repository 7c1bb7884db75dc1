package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.interests.Interest
import java.io.Serializable

/**
 * One age field of the seekers step: its text, whether its error may show, the one-shot focus and
 * update flags, and the text under it.
 */
data class AgeFieldState(
    val text: String? = null,
    val validate: Boolean? = null,
    val state: Boolean = false,
    val stateUpdate: Boolean = false,
    val helperText: String? = null,
) : Serializable

/** The who-is-searching field: the type picked, if any. */
data class SeekersTypeField(val selected: TypeDescriptor? = null) : Serializable

/** Whether the gender field's error may show. */
data class GenderFieldState(val validate: Boolean? = null) : Serializable

/** The gender field: its validation flag and the genders picked, if any. */
data class SeekersGenderField(val state: GenderFieldState = GenderFieldState(), val selected: GenderSelection? = null) : Serializable

/** The about-seekers step of a room-wanted advert, as the about-seekers screen edits it. */
class AboutSeekersDraft(
    var seekersType: SeekersTypeField = SeekersTypeField(),
    var gender: SeekersGenderField = SeekersGenderField(),
    var minAge: AgeFieldState = AgeFieldState(),
    var maxAge: AgeFieldState = AgeFieldState(),
    var occupation: Occupation? = null,
    var smoker: Boolean? = null,
    var pets: Boolean = false,
    var interestsText: String? = null,
    var interests: List<Interest>? = null,
    var buddyUp: Boolean = false,
) : Serializable {
    /** One seeker searches alone; a partner or a friend makes two. */
    fun seekerCount(): Int = when (seekersType.selected) {
        is MeAndPartner, is MeAndFriend -> 2
        else -> 1
    }

    // The flatmate-preferences fields that the screen's option sheets and save action edit
    var title: TextValue2? = null
    var subtitle: TextValue2? = null
    var text: String? = null
    var genderInput: GenderInput2 = GenderInput2()
    var flatmateTypeInput: FlatmateTypeInput = FlatmateTypeInput()
    var smoking: Boolean = false
    var enabled: Boolean = false
    var promoted: Boolean = false
    var minRentInput: InputState = InputState()
    var maxRentInput: InputState = InputState()

    /** One person is searching for a male room (or none chosen yet); the other types are pairs. */
    fun getFlatmatesLimit(): Int = when (flatmateTypeInput.type) {
        null, MALE_ROOM -> 1
        else -> 2
    }
}

/** The about-seekers draft kept in the step's saved state; a new one the first time. */
fun DraftAdvertStateDao.getDraft(savedStateHandle: SavedStateHandle): AboutSeekersDraft =
    savedStateHandle.get<AboutSeekersDraft>("draft") ?: AboutSeekersDraft().also { savedStateHandle["draft"] = it }
