package unnamed

import java.time.LocalDate

/** Writes a date in the device's medium date style. */
class LocalDateFormatter {
    fun formatLocalDate(date: LocalDate): String = DateFormatter.format(date)
}
