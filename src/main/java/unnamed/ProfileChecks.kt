package unnamed

import com.ralletix.model.business.profile.Profile

object ProfileChecks {
    /** A basic profile needs the user's first name and age; a missing profile needs one too. */
    fun needsBasicProfile(profile: Profile?): Boolean =
        profile == null || profile.firstName.isNullOrBlank() || profile.age.isNullOrBlank()
}
