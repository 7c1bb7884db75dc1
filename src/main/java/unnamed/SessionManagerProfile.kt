package unnamed

import com.ralletix.model.business.profile.Profile

/** The signed-in user's profile, or null when nobody is signed in. */
val SessionManager.profile: Profile? get() = user?.profile()
