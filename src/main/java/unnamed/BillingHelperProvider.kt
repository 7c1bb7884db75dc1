package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as Nl
import androidx.lifecycle.viewModelScope

/**
 * The sheet handler is created once per provider, with this provider as its first dependency.
 */
class BillingHelperProvider(app: Application, builder: AdvertFormFields, settingsDao: SettingsDao) : Nl(app) {

    val sheetHandler = SheetHandler(
        viewModelScope,
        builder,
        settingsDao,
    )

    /** The biometrics handler the screen observes. */
    val state: SheetHandler
        get() = sheetHandler
}
