package unnamed

import java.time.LocalDate

/** The latest date the date pickers offer: the end of the year two years ahead. */
fun DateUtils.maxDate(): LocalDate = DateUtils.endOfYearInTwoYears()
