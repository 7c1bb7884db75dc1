package unnamed

import com.google.gson.Gson
import com.ralletix.model.data.dao.UserDao

/** The codec the user data is written to preferences with. */
val UserDao.json: JsonCodec get() = JsonCodec(Gson())
