package unnamed

import android.app.Application

/** Advert upgrades over the advert repository, bound once in the singleton module. */
class AdvertService(val application: Application, val repository: AdvertRepository, val typeConverters: Any?)
