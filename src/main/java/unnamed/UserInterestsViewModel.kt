package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class UserInterestsViewModel(
    interestsDao: FeatureManager,
    userDao: ConfigReader,
    sessionManager: SessionManager2,
    suggestionsBuilder: AdvertFormViewModel,
    interestsBuilder: LabelFormatter,
    userInterestsWorker: UserInterestsSyncWorker,
    app: Application,
    connectivityChecker: ConnectivityChecker
) : AndroidViewModel(app) {
    /**
     * viewModelScope is passed to each helper built here.
     */
    public val handleCounter: InterestsHandler =
        InterestsHandler(interestsDao, userDao, interestsBuilder, sessionManager, userInterestsWorker, connectivityChecker, viewModelScope)

    public val conversationsDao: FlowHandler = FlowHandler(interestsDao, suggestionsBuilder, viewModelScope)

    /**
     * Both callbacks receive this view model while its constructor is still running.
     */
    public val userInterestsSync: UserInterestsSync = UserInterestsSync(viewModelScope, SwitchInvoker(7, this), DispatchAction(16, this))
}
