package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel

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
     * handleFactory() is called once for each helper built here.
     */
    public val handleCounter: ConversationsScreen =
        ConversationsScreen(interestsDao, userDao, interestsBuilder, sessionManager, userInterestsWorker, connectivityChecker, handleFactory())

    public val conversationsDao: FlowHandler = FlowHandler(interestsDao, suggestionsBuilder, handleFactory())

    /**
     * Both callbacks receive this view model while its constructor is still running.
     */
    public val userInterestsSync: UserInterestsSync = UserInterestsSync(handleFactory(), SwitchInvoker(7, this), DispatchAction(16, this))
}
