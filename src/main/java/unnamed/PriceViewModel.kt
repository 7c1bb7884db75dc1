/*
 * Holds a SheetHandler tied to this view model and passes price format updates straight to it.
 */
package unnamed

import com.ralletix.model.business.PriceFormat
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class PriceViewModel(
    app: Application,
    builder: LabelFormatter,
    userPrefsDao: PreferencesEntity
) : AndroidViewModel(app) {

    /**
     * Receives viewModelScope, which is cancelled when this view model is cleared.
     */
    val repository: SheetHandler = SheetHandler(this.viewModelScope, builder, userPrefsDao)

    fun updatePriceFormat(priceFormat: PriceFormat) {
        repository.updatePriceFormat(priceFormat)
    }
}
