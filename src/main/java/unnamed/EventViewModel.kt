package unnamed

import android.app.Application

class EventViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    dependencies: Combiner,
) : ApplicationBase() {

    /**
     * Built once at construction; the factory receives this view model itself as its app argument.
     */
    val delegate = AddressViewModel2(
        config = SaveSearchHighlightFactory.create(app = this),
        logger = savedStateHandle,
        setRompFilters = dependencies,
    )
}
