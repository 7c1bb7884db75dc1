package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.InAppProductsRepository
import kotlinx.coroutines.CoroutineScope

/** Runs the upgrade screen in the scope of the view model that owns it. */
class UpgradeHandler(
    private val scope: CoroutineScope,
    private val upgradesDao: UpgradesDao,
    private val accountDao: AccountDao,
    private val dateUtils: DateUtils,
    private val connectivityChecker: SignInHelper,
    private val sessionManager: SessionManager,
    private val builder: UpgradeBuilder,
    private val billingHelper: BillingHelper,
    private val inAppProductsRepository: InAppProductsRepository,
) {
    var strings: StringProvider? = null
    var draft: UpgradeDraft? = null
    val dispatchers = AppDispatchers()
    var navigator: Navigator? = null
    val uiState = MutableLiveData<Any?>()
    val events = LiveEvent<Any>()
    val upgraded = MutableLiveData<Boolean>()

    fun showSuccess(message: String) = emit(UpgradeMessage(message, false))

    fun showError(message: String) = emit(UpgradeMessage(message, true))

    fun emit(event: Any) = events.postValue(event)

    fun track(event: FaqTrackingEvent) = AnalyticsEventBus.trackEvent(event.name)

    /** The paid state comes only from the session. */
    suspend fun reload() {
        billingHelper.refreshPurchases()
        upgraded.postValue(sessionManager.isUpgraded())
        uiState.postValue(draft)
    }

    /** The billing flow needs the activity, so the screen opens it for [productId]. */
    suspend fun purchase(productId: String) {
        emit(StartPurchase(productId))
    }

    suspend fun retry() {
        billingHelper.restartConnection()
        reload()
    }
}

/** A message shown on the upgrade screen, as an error or a success. */
class UpgradeMessage(val message: String, val isError: Boolean)

/** Asks the screen to open the store's billing flow for a product. */
class StartPurchase(val productId: String)
