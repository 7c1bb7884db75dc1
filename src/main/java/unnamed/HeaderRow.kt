package unnamed

/** A group title (active, pending, deactivated) in the my adverts list. */
data class HeaderRow(val header: SmallHeader)
