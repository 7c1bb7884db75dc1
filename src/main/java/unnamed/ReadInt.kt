package unnamed

import com.ralletix.model.data.dao.EventsDao

/** The number stored under [key], 0 when there is none. */
fun EventsDao.readInt(key: String): Int = preferences().getInt(key, 0)
