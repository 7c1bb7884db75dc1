package unnamed

import android.app.Application

/** Builds the advert details screen's texts and maps its load errors. */
class AdvertDetailsBuilder(
    app: Application,
    val errorMapper: ErrorMapper,
) : AdvertViewModelBase(app)
