package unnamed

/** Switches the app to [country]'s site and keeps the choice for the next starts. */
fun FeatureFlags.setCountry(country: Country) {
    RegionUtils.region = country
    CountryPrefs.currentCountry = country
    CountryPrefs.saveCountry(country.getCountryCode(), true)
}
