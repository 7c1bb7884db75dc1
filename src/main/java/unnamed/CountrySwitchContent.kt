package unnamed

/** The rows of the country switch sheet: the explanation, then one row per country. */
class CountrySwitchContent(val items: List<BadgeItem2>)
