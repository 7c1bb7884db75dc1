package unnamed

/** The site (region) the app runs for, read as a value or through a call. */
object AppEnvironment {
    val current: Country
        get() = RegionUtils.current()

    @JvmStatic
    fun current(): Country = RegionUtils.current()
}

/** The analytics tracking id of the site. */
fun Country.getTrackingId(): String = analyticsTrackingId

/** The host name the site's pages are reported under. */
fun Country.getHostName(): String = domain
