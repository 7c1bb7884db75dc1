package unnamed

import com.ralletix.model.business.User

/** Whether the user's basic profile still lacks a photo, date of birth, gender or occupation. */
fun AppUtils.isProfileIncomplete(user: User): Boolean =
    user.profilePhotoUrl.isBlank() || user.dateOfBirth == null || user.gender == null || user.occupation == null
