package unnamed

import java.util.Locale

/** The signed-in session, for screens that reach it statically. */
object AppSession {

    @JvmStatic
    fun get(): AppSession = this

    /** True while a user is signed in. */
    @JvmStatic
    fun isActive(): Boolean = !ItemId4.isSignedOut()

    /** The locale the session's texts are formatted in: the device's. */
    fun locale(): Locale = Locale.getDefault()
}
