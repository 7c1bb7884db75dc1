package unnamed

import android.app.Application
import android.view.animation.Animation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow

class AdvertViewModel2(
    val imageLoader: DrawableImageLoader,
    val animation: Animation,
    savedStateHandle: SavedStateHandle,
    advertsDao: AccountDao,
    singleAdvertDao: DependencyHolder,
    sessionManager: SessionManager2,
    builder: ListingSectionsBuilder,
    app: Application,
) : AndroidViewModel(app) {
    /**
     * The delegate is built eagerly when the view model is constructed. Its scope is derived from
     * this view model through scopeOf.
     */
    val advertDetails = AdvertDetailsDelegate(
        savedStateHandle,
        advertsDao,
        singleAdvertDao,
        sessionManager,
        builder,
        this.viewModelScope
    )

    /** The saved adverts handler the composed screen drives. */
    val store: SavedAdvertsViewModel get() = advertDetails

    /** The handler's state as the composed screen collects it. */
    val stateFlow = MutableStateFlow<Any?>(advertDetails.stateHolder.value)

    private val stateObserver = Observer<Any?> { stateFlow.value = it }

    init {
        advertDetails.stateHolder.observeForever(stateObserver)
    }

    /** Reloads the list from its first page. */
    fun loadPageBefore() {
        advertDetails.launch({ advertDetails.loadAdverts(resetList = true, refresh = true) })
    }

    /** The photos picked on this screen that are not used yet. */
    val pendingPhotos: MutableList<android.net.Uri> = mutableListOf()

    /** Drops the photos picked on [screen] that are not used yet. */
    fun cancelPhotoSelection(screen: PhotoSelectionScreen) {
        pendingPhotos.clear()
    }

    override fun onCleared() {
        advertDetails.stateHolder.removeObserver(stateObserver)
    }
}
