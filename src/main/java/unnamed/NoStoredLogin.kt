package unnamed

/** No saved login can be offered: biometrics are off or unavailable, or the saved one is not the signed-in user's. */
object NoStoredLogin : PasswordBase()
