package unnamed

/** The signed-in user shown at the top of the account screen. */
class UserData(
    val name: String? = null,
    val country: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val initials: String = "",
)
