package unnamed

import java.io.Serializable

/** Opens a user's profile: the user, the name shown until it loads, and where it was opened from. */
data class ProfileArgs2(val userId: String, val name: String, val openedFrom: String?, val extra: Serializable?) : Serializable
