package unnamed

/** A remote switch given with its default per-country list (`{"uk":true, "us":false, "fr":false}`). */
fun RemoteConfigReader.isEnabled(key: String, countries: String): Boolean = hasFeature(key, countries)
