package unnamed

import com.ralletix.model.business.profile.Profile

/** The profile's gender as one person's Gender: null when unset, OTHER when neither female nor male. */
fun Profile.toGender(): Gender? = when {
    female -> Gender.FEMALE
    male -> Gender.MALE
    gender != null -> Gender.OTHER
    else -> null
}
