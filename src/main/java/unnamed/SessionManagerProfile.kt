package unnamed

import com.ralletix.model.business.profile.Profile

/** The signed-in user's profile; null while logged out. */
val SessionManager.profile: Profile? get() = user?.profile()
