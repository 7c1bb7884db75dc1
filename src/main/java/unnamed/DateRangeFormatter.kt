package unnamed

/** Formats date ranges for display with the date helper. */
class DateRangeFormatter(val dateUtils: DateUtils)
