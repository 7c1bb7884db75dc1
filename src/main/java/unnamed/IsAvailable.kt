package unnamed

/** A session is available once the user is logged in. */
val SessionManager.isAvailable: Boolean get() = isLoggedIn()
