package unnamed

import java.time.LocalDate
import java.time.format.DateTimeParseException

/** Reads an ISO date such as 2024-05-01, the form formatIsoDate writes; other text gives null. */
fun DateUtils.tryParseDate(text: String): LocalDate? =
    try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        null
    }
