package unnamed

import android.app.Application

class MapsViewModel(savedStateHandle: SavedStateHandle, app: Application, mapsBuilder: Coordinator) :
    AndroidViewModel(app) {
    /**
     * The controller is built once per view model and lives in the view model's scope.
     */
    val mapsState: MapsController = MapsController(App.scopeOf(this), savedStateHandle, mapsBuilder)
}
