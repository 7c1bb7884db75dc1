package unnamed

/** A tip card before a list of upgrades: its label (e.g. "Top tip"), its heading and a paragraph. */
data class UpgradeTipItem(val label: String, val title: String, val paragraph: String)

fun ItemFactory.tip(label: String, title: String, paragraph: String): UpgradeTipItem =
    UpgradeTipItem(label, title, paragraph)
