package unnamed

import com.ralletix.App

/**
 * The site the app runs for and the signed-in session, for code that reaches them statically
 * rather than through an injected session manager.
 */
object ItemId4 {

    private val sessionManager: SessionManager
        get() = App.instance.config.sessionManager

    /** The session as seen by this holder: [countryCode] and [userId] are read through it. */
    @JvmStatic
    fun session(): ItemId4 = this

    @JvmStatic
    fun getInstance(): ItemId4 = this

    fun countryCode(): String = RegionUtils.current().getCountryCode()

    fun userId(): String? = sessionManager.userId()

    fun getEmail(): String? = sessionManager.user?.email

    @JvmStatic
    fun isSignedOut(): Boolean = !sessionManager.isLoggedIn()

    /** Sessions outside the supported (UK) site get none of its site-specific content. */
    @JvmStatic
    fun isRestricted(): Boolean = !RegionUtils.isSupported()

    /** Whether the site has a blog to load. */
    @JvmStatic
    fun isAvailable(): Boolean = RegionUtils.isBlogEnabled()

    @JvmStatic
    fun isUnitedKingdom(): Boolean = RegionUtils.isDefaultRegion()

    @JvmStatic
    fun isUnitedStates(): Boolean = RegionUtils.current().getCountryCode() == "us"

    @JvmStatic
    fun isFrance(): Boolean = RegionUtils.isFrance()
}
