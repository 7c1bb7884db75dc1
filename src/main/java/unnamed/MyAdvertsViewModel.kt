package unnamed

import android.app.Application

class MyAdvertsViewModel(
    savedStateHandle: SavedStateHandle,
    builder: AdvertFormViewModel,
    myAdvertsDao: AdvertDetails,
    accountDao: AccountDao,
    app: Application,
) : AndroidViewModel(app) {
    /**
     * Hands the saved state and data sources to DraftViewModel, which is built with a factory
     * bound to this view model.
     */
    val delegate = DraftViewModel(SaveSearchHighlightFactory.create(this), savedStateHandle, builder, myAdvertsDao, accountDao)
}
