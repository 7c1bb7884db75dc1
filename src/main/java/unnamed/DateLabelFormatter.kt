package unnamed

/** Formats date labels with the date helper. */
class DateLabelFormatter(val dateUtils: DateUtils)
