package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.data.dao.LoginDao

/**
 * The listing screen's view model: its state starts from the screen's "args"; item clicks, the
 * camera/gallery/file results, the header and the close button go out as events.
 */
class ListingViewModel2(
    app: Application,
    private val stateHandle: SavedStateHandle,
    private val listingLoader: AdvertLoader,
    private val searchStore: PictureDao,
    private val loginService: LoginDao,
    private val animationRepository: AccountDao,
    private val requestClient: SessionManager2,
    private val profileApiAdapter: ProfileApiAdapter,
) : AndroidViewModel(app), UiStateModel {
    private val state = MutableLiveData<Any?>(stateHandle.get<Any?>("args"))
    override val uiState: LiveData<Any?> get() = state

    val events = MutableLiveData<Any?>()

    fun onClick(action: Any?) {
        events.value = action
    }

    fun onHeaderClick(state: UiHolder7) {
        events.value = state
    }

    fun close() {
        events.value = SectionViewModel.CloseEvent
    }
}
