package unnamed

import android.app.Application

class AddressViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AddressBuilder,
    addressDao: AddressDao
) : ApplicationBase(app) {
    /**
     * Built once per view model, so the handler lives exactly as long as it.
     */
    val repository = AddressSheetHandler(
        SaveSearchHighlightFactory.create(this),
        savedStateHandle,
        builder,
        addressDao
    )
}
