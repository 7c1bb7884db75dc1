package unnamed

import android.app.Application

/**
 * The sheet handler is created once per provider, with this provider as its first dependency.
 */
class BillingHelperProvider(app: Application, builder: AdvertFormFields, settingsDao: Ticker) : Nl(app) {

    val sheetHandler = SheetHandler(
        EG.E(this),
        builder,
        settingsDao,
    )
}
