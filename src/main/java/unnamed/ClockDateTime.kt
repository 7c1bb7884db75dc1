package unnamed

import com.ralletix.model.business.date.ZonedDate
import java.time.ZonedDateTime

/** The date and time a [Clock] value holds. */
val ZonedDate.dateTime: ZonedDateTime get() = date
