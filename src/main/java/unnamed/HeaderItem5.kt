package unnamed

/** A settings list's section header: its small header and the date formatter its rows are shown with. */
data class HeaderItem5(val formatter: DateFormatter, val header: SmallHeaderItem2)
