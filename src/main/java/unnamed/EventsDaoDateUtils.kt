package unnamed

import com.ralletix.model.data.dao.EventsDao

/** The date helpers the rating prompt reads its shown dates with. */
val EventsDao.dateUtils: DateUtils get() = DateUtils(application)
