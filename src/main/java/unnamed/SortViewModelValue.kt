package unnamed

import android.app.Application

class SortViewModelValue(
    app: Application,
    savedStateHandle: HQ1,
    captionBuilder: TextBuilder,
) : Nl(app) {

    /**
     * The delegate gets its scope from ChannelFactory.scopeOf(this), so its work is bound to this
     * view model.
     */
    val delegate = SheetHandler(
        ChannelFactory.scopeOf(this),
        savedStateHandle,
        captionBuilder,
    )
}
