package unnamed

import android.app.Application

internal class DraftAdvertViewModel
constructor(
    savedStateHandle: HQ1,
    builder: PropertyOfferedAdvertBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application,
) : Nl(app) {

    // The state holder is built once, when the view model is constructed, from the saved state and
    // the DAO.
    val advertStateHolder = SearchDraftHandler(
        EG.E(this),
        savedStateHandle,
        builder,
        draftAdvertStateDao
    )
}
