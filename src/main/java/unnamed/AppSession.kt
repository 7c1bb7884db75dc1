package unnamed

/** The signed-in session, for screens that reach it statically. */
object AppSession {

    /** True while a user is signed in. */
    @JvmStatic
    fun isActive(): Boolean = !ItemId4.isSignedOut()
}
