package unnamed

/** A message banner of a screen model, shown above the screen's list. */
class Banner(val text: String, private val key: Any? = null) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** The banner heading a list of upgrades: its heading, the line under it and a paragraph. */
data class UpgradeBannerItem(val title: String, val subtitle: String, val paragraph: String)

fun ItemFactory.banner(title: String, subtitle: String, paragraph: String): UpgradeBannerItem =
    UpgradeBannerItem(title, subtitle, paragraph)
