package unnamed

import com.ralletix.model.business.date.ZonedDate
import java.time.ZonedDateTime

/** The date-time the value holds. */
val ZonedDate.zoned: ZonedDateTime get() = date
