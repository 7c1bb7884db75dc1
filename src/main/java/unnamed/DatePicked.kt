package unnamed

import java.time.LocalDate

/** The date a date picker returned. */
data class DatePicked(val date: LocalDate)
