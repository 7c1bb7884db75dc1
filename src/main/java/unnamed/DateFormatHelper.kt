package unnamed

/** Formats dates for display with the date helper. */
class DateFormatHelper(val dateUtils: DateUtils)
