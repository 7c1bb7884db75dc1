package unnamed

import android.app.Application

/**
 * Holds no state itself; it builds one LabelViewModel, passing accountDao as labelsDao and its own
 * forViewModel() as highlightFactory.
 */
class AccountViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager2,
    builder: TextBuilder,
    accountDao: AdvertsDao,
    notificationsPermission: NotificationsPermission
) : ViewModelBase(app) {

    val accountManager = LabelViewModel(
        highlightFactory = forViewModel(),
        saveStateHandle = savedStateHandle,
        sessionManager = sessionManager,
        builder = builder,
        labelsDao = accountDao,
        notificationsPermission = notificationsPermission,
    )
}
