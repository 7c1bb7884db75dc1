package unnamed

import android.app.Application

class SavedStateViewModel2(app: Application, savedStateHandle: HQ1, builder: AdvertFormViewModel) :
    Nl(app) {

    /**
     * SheetHandler runs in the scope obtained from this view model.
     */
    @JvmField
    val delegate = SheetHandler(
        SaveSearchHighlightFactory.scopeOf(this),
        savedStateHandle,
        builder
    )


}
