package unnamed

/** One country row of the country switch: its flag, its name and whether it is the current one. */
data class CountryViewState(val flagRes: Int, val text: String, val selected: Boolean)
