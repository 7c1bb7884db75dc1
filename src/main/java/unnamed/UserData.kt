package unnamed

/** The signed-in user shown at the top of the account screen. */
class UserData
