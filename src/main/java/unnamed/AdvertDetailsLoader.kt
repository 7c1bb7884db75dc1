/*
 * Keeps the latest AdvertDetailsResponse in a private MutableLiveData and exposes it read-only
 * through details, so only update can change it. Each update replaces the previous value, and
 * observers of details are sent the new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.AdvertDetailsResponse
import kotlinx.coroutines.CoroutineScope

/** Loads an advert's details and holds the latest outcome for the details screen. */
class AdvertDetailsLoader(
    val scope: CoroutineScope,
    val paletteHelper: PaletteHelper,
    val imageLoader: ImageLoader,
    val wantedDetailsBuilder: WantedDetailsBuilder,
    val offeredDetailsBuilder: OfferedDetailsBuilder,
    val searchListRepository: SearchListRepository,
    val lastViewedAdvertDao: LastViewedAdvertDao,
    val ecommerceHelper: EcommerceHelper,
    val advertDao: AdvertDao,
    val connectivityChecker: ConnectivityChecker,
    val sessionManager: SessionManager,
) {
    private val state = MutableLiveData<AdvertDetailsResponse>()

    val details: LiveData<AdvertDetailsResponse> get() = state

    fun update(response: AdvertDetailsResponse) {
        // Setting value directly is a main-thread operation under LiveData's rules, so update has
        // to be called on the main thread.
        state.value = response
    }
}
