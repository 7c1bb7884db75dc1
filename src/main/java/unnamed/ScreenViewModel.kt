package unnamed

import android.app.Application

class ScreenViewModel(savedStateHandle: SavedStateStore, dependencies: SearchListRepository, app: Application) :
    AppViewModel(app) {
    val viewModel =
        ExistingFlatmatesViewModel(SaveSearchHighlightFactory.scopeOf(this), savedStateHandle, dependencies, null, null, 4088)
}
