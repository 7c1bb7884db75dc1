package unnamed

/**
 * Chooses the site (region) the app runs for.
 */
object RegionManager {

    /**
     * Selects the site with the given country code and saves the code as the chosen country;
     * commitNow writes it synchronously. Only the UK site is built so far, so every code selects it.
     */
    @JvmStatic
    fun setRegion(code: String, commitNow: Boolean) {
        RegionUtils.region = RalleTixUkConfig()
        CountryPrefs.saveCountry(code, commitNow)
    }
}
