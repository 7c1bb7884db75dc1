package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ViewModelBase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

/**
 * Holds no state itself; it builds one LabelViewModel, passing accountDao as labelsDao and its own
 * viewModelScope as highlightFactory.
 */
class AccountViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    sessionManager: SessionManager2,
    builder: TextBuilder,
    accountDao: AccountDao,
    notificationsPermission: NotificationsPermission
) : ViewModelBase(app) {

    val accountManager = LabelViewModel(
        highlightFactory = viewModelScope,
        saveStateHandle = savedStateHandle,
        sessionManager = sessionManager,
        builder = builder,
        labelsDao = accountDao,
        notificationsPermission = notificationsPermission,
    )
}
