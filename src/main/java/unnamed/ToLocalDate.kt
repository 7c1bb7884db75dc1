package unnamed

import java.time.LocalDate

/** The drafts already keep their move-in date as a [LocalDate]. */
fun LocalDate?.toLocalDate(): LocalDate? = this
