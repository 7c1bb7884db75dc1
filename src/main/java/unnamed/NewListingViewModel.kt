package unnamed

import android.app.Application
import android.view.animation.Animation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The new-listing flow's view model: the advert handler drives the steps, the builders make the rows. */
class NewListingViewModel(
    val imageLoader: DrawableImageLoader,
    val fadeAnimation: Animation,
    val sessionManager: SessionManager2,
    val savedStateHandle: SavedStateHandle,
    application: Application,
    val notificationService: NotificationService,
    val jsonConverter: JsonConverter,
    val sectionsBuilder: ListingSectionsBuilder,
    val featureManager: FeatureManager,
    val connectivityChecker: ConnectivityChecker,
    val billingHelper: BillingHelper,
    val resources: Resources2,
    val formMapper: AdvertFormMapper,
    val coordinator: Coordinator,
    val itemsBuilder: PostAdItemsBuilder,
    val advertHandler: BasicOfferedAdvertHandler,
    val eventTracker: Combiner,
    val addressBuilder: AddressBuilder,
    val paletteCache: PaletteCache,
) : AndroidViewModel(application)
