package unnamed

import com.ralletix.model.business.Occupation
import java.io.Serializable
import java.time.LocalDate
import java.time.ZonedDateTime

/** The profile form being filled in, first built from the signed-in user's profile; kept in the saved state. */
data class ProfileDraft(
    val isEditing: Boolean,
    val entryPoint: ProfileEntryPoint,
    var firstName: String?,
    var dateOfBirth: LocalDate?,
    var situation: String?,
    var gender: String?,
    var occupation: Occupation?,
    var moveInDate: ZonedDateTime?,
    var minStay: Int?,
    var maxStay: Int?,
) : Serializable
