package unnamed

import android.app.Application

class EventViewModel2 constructor(
    val imageLoader: ImageLoader,
    savedStateHandle: SavedStateHandle,
    app: Application,
    dependencies: SearchListRepository
) : AndroidViewModel(app) {

    val delegate: EditorViewModel
    
    init {
        delegate = EditorViewModel(ChannelFactory.scopeOf(this), savedStateHandle, dependencies)
    }

    /**
     * Every event goes unchanged to the delegate, which holds the screen's actual state.
     */
    fun sendEvent(event: Any) {
        delegate.onEvent(event)
    }
}
