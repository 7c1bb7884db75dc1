package unnamed

/** Analytics event of the results options sheet: [kind] 8 for a sort choice, 7 for a folder choice. */
data class OptionsEvent(val kind: Int, val value: String, val isOffered: Boolean)
