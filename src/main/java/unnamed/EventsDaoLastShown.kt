package unnamed

import com.ralletix.model.data.dao.EventsDao
import java.time.LocalDate

/** Records the day the rating popup was first shown. */
fun EventsDao.setLastShown(date: LocalDate) {
    preferences().edit().putString("initial_rating_popup_shown_date", DateUtils.format(date)).apply()
}
