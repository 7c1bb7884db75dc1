package unnamed

import android.app.Application

class PriceViewModel(
    app: Application,
    builder: SaveSearchHighlightFactory,
    userPrefsDao: PreferencesEntity
) : BaseViewModel(app) {

    /**
     * Built once per view model, with a scope tied to this view model's lifetime.
     */
    val repository: SheetHandler = SheetHandler(scopeOf(this), builder, userPrefsDao)

    fun updatePriceFormat(priceFormat: PriceFormat) {
        repository.updatePriceFormat(priceFormat)
    }
}
