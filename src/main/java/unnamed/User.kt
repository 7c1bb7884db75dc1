/*
 * User profile record that derives a large photo URL, a parsed occupation and a flag for each
 * missing profile field.
 */
package unnamed

import java.time.LocalDate

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val profilePhotoUrl: String?,
    val profilePhotoId: String,
    val uniqueId: String,
    val email: String,
    val dateOfBirth: LocalDate?,
    val age: Int?,
    val showMyAge: Boolean,
    val advertiserType: AdvertiserType?,
    val gender: Gender?,
    val occupationField: String?,
    val seekerMoveInDate: LocalDate?,
    val seekerMinTerm: Int?,
    val seekerMaxTerm: Int?
) {
    /**
     * Inserts large/ after listings/, so .../listings/a.jpg becomes .../listings/large/a.jpg; a
     * blank URL gives null.
     */
    val largeProfilePhotoUrl = profilePhotoUrl
        ?.replace("listings/", "listings/large/")
        ?.takeIf { !it.isNullOrBlank() }

    /**
     * Any other occupation string, including not_disclosed, maps to null, and so does a null
     * field.
     */
    val occupation: Occupation? = when (occupationField) {
        "student" -> Occupation.StudentOccupation
        "professional" -> Occupation.ProfessionalOccupation
        "other" -> Occupation.OtherOccupation
        else -> null
    }

    val hasNoProfilePhoto = profilePhotoUrl == null || profilePhotoUrl.isBlank()

    val advertiserTypeMissing = advertiserType == null
    val dateOfBirthMissing = dateOfBirth == null
    val genderMissing = gender == null
    /**
     * A not_disclosed answer counts as present even though occupation is null, so only absent or
     * unrecognised values are flagged as missing.
     */
    val occupationFieldMissing = occupation == null && occupationField != "not_disclosed"
    val seekerMoveInDateMissing = seekerMoveInDate == null
    val seekerTermMissing = seekerMinTerm == null || seekerMaxTerm == null
}
