package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class SearchDraftHolder(
    savedStateHandle: SavedStateHandle,
    builder: Coordinator,
    optionsBuilder: GenderSelectionViewModel,
    occupationBuilder: LabelFormatter,
    app: Application,
    userInterestsWorker: UserInterestsSyncWorker,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager2,
) : AndroidViewModel(app) {
    /**
     * Built once per view model. The first argument is made from this instance, and the rest are
     * the injected dependencies in constructor order.
     */
    val delegate = AboutSeekersViewModel(
        viewModelScope,
        savedStateHandle,
        builder,
        optionsBuilder,
        occupationBuilder,
        userInterestsWorker,
        draftAdvertStateDao,
        sessionManager,
    )
}
