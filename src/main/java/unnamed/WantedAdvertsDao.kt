package unnamed

import android.app.Application

/** Server access for the wanted adverts of a user. */
class WantedAdvertsDao(val application: Application)
