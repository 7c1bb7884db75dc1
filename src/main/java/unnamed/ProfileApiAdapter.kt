package unnamed

import android.content.Context
import com.ralletix.model.business.Occupation
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.profile.Profile

/**
 * Turns the edit-settings draft into the profile body the profile API takes. Only what [Profile]
 * carries is sent: names, occupation, whether the age shows, and the stay preferences.
 */
class ProfileApiAdapter(private val context: Context, private val advertMapper: AdvertMapper) {

    fun toProfileUpdate(
        firstName: String?,
        lastName: String?,
        dateOfBirth: Any?,
        showAge: Boolean,
        budget: Any?,
        occupation: Any?,
        lifestyle: Any?,
        moveInDate: Any?,
        minStay: Int?,
        maxStay: Int?,
    ): Profile = Profile(
        id = null,
        uuid = null,
        firstName = firstName,
        lastName = lastName,
        age = null,
        genderField = null,
        memberSince = null,
        lastOnline = null,
        verified = null,
        userType = null,
        profilePhoto = null,
        company = null,
        occupationField = when (occupation) {
            Occupation.Student -> "student"
            Occupation.Professional -> "professional"
            Occupation.Other -> "other"
            else -> null
        },
        termPreferences = TermPreferences(minStay, maxStay, moveInDate as? LocalZoneDate),
        showAge = showAge,
    )
}
