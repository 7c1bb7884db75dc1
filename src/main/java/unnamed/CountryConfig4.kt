package unnamed

/** The links and currency the account screen reads from the current site's settings. */
class CountryConfig4(private val country: Country) {
    fun currencyCode(): String = country.currencyCode

    fun appShareLink(): String = country.tryAppUrl

    /** The site's help pages, under its website. */
    fun helpPageUrl(): String = country.websiteUrl.trimEnd('/') + "/help"

    fun privacyPageUrl(): String = country.privacyPolicyUrl

    /** Where featured ads show: the site's own searches. */
    fun featuredAdsHighlightArg(): String = country.domain

    companion object {
        @JvmStatic
        fun instance(): CountryConfig4 = CountryConfig4(RegionUtils.current())
    }
}
