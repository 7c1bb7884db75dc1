package unnamed

/** The current site's help and support pages. */
object AppUrls {
    @JvmStatic
    fun current(): SiteUrls = SiteUrls(RegionUtils.current())
}

/** Help and support pages of [site], under its website. */
class SiteUrls(private val site: Country) {
    fun helpPageUrl(): String = site.websiteUrl + "/help"

    fun supportPageUrl(): String = site.websiteUrl + "/help/contact"
}
