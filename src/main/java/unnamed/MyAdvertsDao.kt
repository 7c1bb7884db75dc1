package unnamed

import android.app.Application

/** Server access for the signed-in user's own adverts. */
class MyAdvertsDao(val application: Application)
