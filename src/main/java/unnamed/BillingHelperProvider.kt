/*
 * Holds a SheetHandler built on viewModelScope from the form builder and settingsDao, so the
 * handler's coroutines are cancelled when this ViewModel is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class BillingHelperProvider(app: Application, builder: AdvertFormFields, settingsDao: SettingsDao) : AndroidViewModel(app) {

    val sheetHandler = SheetHandler(
        viewModelScope,
        builder,
        settingsDao,
    )

    /** The biometrics handler the screen observes. */
    val state: SheetHandler
        get() = sheetHandler
}
