package unnamed

/** The site (market) the app serves; this build serves the primary site. */
sealed class Site {
    fun requiresBills(): Boolean = this is FairHousingSite
}

object PrimarySite : Site()

object SecondarySite : Site()

object RegionalSite : Site()

object FairHousingSite : Site()

object Sites {
    @JvmStatic
    fun current(): Site = PrimarySite

    @JvmStatic
    fun hasExtendedSignUp(): Boolean = current() is FairHousingSite
}
