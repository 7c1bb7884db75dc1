package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

/**
 * This view model builds the AvailabilityHandler, handing it a scope from this.viewModelScope and its own
 * dependencies.
 */
class AdvertFormViewModel2(
    savedStateHandle: SavedStateHandle,
    builder: AdvertFormViewModel,
    optionsBuilder: FeaturedAdsViewModel2,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager2,
    app: Application
) : AndroidViewModel(app) {

    val formViewModel: AvailabilityHandler = AvailabilityHandler(
        this.viewModelScope,
        savedStateHandle,
        builder,
        optionsBuilder,
        draftAdvertStateDao,
        sessionManager
    )
}
