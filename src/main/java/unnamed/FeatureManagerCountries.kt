package unnamed

import com.google.gson.Gson

/**
 * A switch given with its default per-country list (`{"uk":true, "us":false, "fr":false}`).
 * FeatureManager serves no remote values, so the default list decides for the current country.
 */
@Suppress("UNUSED_PARAMETER")
fun FeatureManager.isEnabled(feature: String, countries: String): Boolean =
    runCatching {
        Gson().fromJson(countries, RemoteConfigCountries::class.java).supportsCountry(RegionUtils.current())
    }.getOrDefault(false)
