package unnamed

import android.app.Application

/** The main activity's screen builder, held by its handler (AdvertHandler kind 1). */
class MainActivityBuilder(application: Application) : AdvertViewModelBase(application)
