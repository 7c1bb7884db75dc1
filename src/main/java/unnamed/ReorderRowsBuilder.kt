package unnamed

import android.app.Application

/** Builds the rows of the reorder sheet. */
class ReorderRowsBuilder(application: Application) : AdvertViewModelBase(application)
