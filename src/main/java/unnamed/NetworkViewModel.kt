package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/**
 * The view model of the who-is-interested screen (id 105): the interests come through
 * [interestsReader], the rows are built by [rowBuilder]; [store] holds what the screen shows.
 */
class NetworkViewModel(
    val imageLoader: DrawableImageLoader,
    val savedStateHandle: SavedStateHandle,
    val rowBuilder: InboxViewModel4,
    val interestsReader: ConfigReader,
    val advertRepository: AdvertRepository,
    val priceCalculator: PriceCalculator,
    val sessionManager: SessionManager2,
    val displayHelper: AdvertDisplayHelper,
    val preferences: PreferenceStore2,
    application: Application,
) : AndroidViewModel(application) {
    val store = WhoIsInterested(this)
}
