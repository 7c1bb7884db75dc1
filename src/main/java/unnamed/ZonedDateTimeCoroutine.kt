/*
 * Suspend function that sets the selection's dateTime from the held LocalDate through
 * ComposeUtils.toZonedDateTime.
 */
package unnamed

import java.time.LocalDate

class ZonedDateTimeCoroutine(
    val date: LocalDate
) : suspend (DateSelection) -> Unit {

    override suspend fun invoke(selection: DateSelection) {
        selection.dateTime = ComposeUtils.toZonedDateTime(date)
    }
}
