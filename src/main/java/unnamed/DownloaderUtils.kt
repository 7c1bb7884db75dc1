package unnamed

/** The date formatter the date sections (move-in date, verification expiry) write their dates with. */
val Downloader.utils: DateUtils get() = dateUtils
