package unnamed

/** Web pages of the current site that screens open in the browser. */
object UrlHelper {
    val FORGOTTEN_PASSWORD: String get() = RegionUtils.current().websiteUrl + "/flatshare/forgotten_password.pl"
}
