package unnamed

import com.ralletix.model.data.dao.EventsDao
import java.time.LocalDate
import java.time.format.DateTimeParseException

/** The date stored under [key] in the ISO form DateUtils.formatIsoDate writes, or null. */
fun EventsDao.readDate(key: String): LocalDate? =
    preferences().getString(key, null)?.let {
        try {
            LocalDate.parse(it)
        } catch (e: DateTimeParseException) {
            null
        }
    }
