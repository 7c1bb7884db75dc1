package unnamed

import android.app.Application

/** Server access for the offered adverts of a user. */
class OfferedAdvertsDao(val application: Application)
