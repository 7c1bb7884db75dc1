package unnamed

/** Switches the site (region) the app runs for, as the country chooser and launch links ask. */
class CountryManager {
    fun setCountry(country: Country) = RegionManager.setRegion(country.countryCode, true)
}
