package unnamed

/** The banner heading a list of upgrades: its heading, the line under it and a paragraph. */
data class UpgradeBannerItem(val title: String, val subtitle: String, val paragraph: String)

fun ItemFactory.banner(title: String, subtitle: String, paragraph: String): UpgradeBannerItem =
    UpgradeBannerItem(title, subtitle, paragraph)
