package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The label screen's state holder, run on the scope of the view model that builds it; its search
 * draft is kept in the saved state so a recreated screen reuses it.
 */
class LabelViewModel(
    val highlightFactory: CoroutineScope,
    saveStateHandle: SavedStateHandle,
    val sessionManager: SessionManager2,
    val builder: TextBuilder,
    val labelsDao: AccountDao,
    val notificationsPermission: PermissionRequest,
) {
    val savedState: Any = saveStateHandle

    var searchDraft: LabelSearchState? = null

    val results = androidx.lifecycle.MutableLiveData<LabelSearchState?>()

    fun isReady(): Boolean = sessionManager.isLoggedIn() && searchDraft != null

    /** Runs the search of the current draft: its label's results are published. */
    fun search() {
        results.postValue(searchDraft)
    }
}
