package unnamed

import android.app.Application
import android.view.animation.Animation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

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
}
