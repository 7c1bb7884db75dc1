package unnamed

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralletix.model.business.InAppProductsRepository
import com.ralletix.model.business.UpgradeContext
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /** The store's details of the products on offer, by product id (empty while the store does not answer). */
    private val details = HashMap<String, ProductDetails>()
    private var context: UpgradeContext = UpgradeContext.MY_ACCOUNT

    /** Lists the products of [upgradeContext] with the store's prices, once the store is asked. */
    fun load(upgradeContext: UpgradeContext) {
        context = upgradeContext
        scope.launch {
            val ids = inAppProductsRepository.products(upgradeContext, null).map { it.productId(Upgrade.APP_ID) } +
                listOfNotNull(extraListing()?.productId(Upgrade.APP_ID))
            val client = billingHelper.billingClient
            if (client.isReady) {
                val products = ids.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
                }
                val answer = CompletableDeferred<List<ProductDetails>>()
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
                    answer.complete(list)
                }
                answer.await().forEach { details[it.productId] = it }
            }
            reload()
        }
    }

    /** The paid state comes only from the session. */
    suspend fun reload() {
        billingHelper.refreshPurchases()
        upgraded.postValue(sessionManager.isUpgraded())
        uiState.postValue(UpgradeScreenState(inAppProductsRepository.products(context, null).map { row(it) }, sessionManager.isUpgraded(), extraListing()?.let { row(it) }))
    }

    /** A product as the screen lists it, with the store's price when the store described it. */
    private fun row(product: com.ralletix.model.business.InAppProduct): UpgradeProductRow {
        val id = product.productId(Upgrade.APP_ID)
        return UpgradeProductRow(id, product.duration, details[id]?.oneTimePurchaseOfferDetails?.formattedPrice)
    }

    /** An upgraded account can buy extra listings: the pack that covers the rest of its upgrade. */
    private fun extraListing() = sessionManager.session?.upgradeExpirationDateUtc?.takeIf { sessionManager.isUpgraded() }?.let {
        inAppProductsRepository.extraListing(((it - System.currentTimeMillis()) / 86_400_000L).toInt() + 1)
    }

    /** The billing flow needs the activity, so the screen opens it for [productId]. */
    suspend fun purchase(productId: String) {
        emit(StartPurchase(productId))
    }

    /** Opens the store's billing flow for [productId]; a product the store has not described can't be bought. */
    fun startPurchase(activity: Activity, productId: String) {
        val product = details[productId]
        val code = if (product == null || !billingHelper.billingClient.isReady) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        } else {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()
            billingHelper.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()).responseCode
        }
        if (code != BillingClient.BillingResponseCode.OK) showError(activity.getString(R.string.billing_error))
    }

    suspend fun retry() {
        billingHelper.restartConnection()
        reload()
    }
}

/** What the upgrade screen shows: the products on offer, whether the account is upgraded and the extra listings it can buy. */
class UpgradeScreenState(val products: List<UpgradeProductRow>, val upgraded: Boolean, val extraListing: UpgradeProductRow?)

/** A product on offer: its store id, how many days it lasts and the store's price (null until the store answers). */
class UpgradeProductRow(val productId: String, val days: Int, val price: String?)

/** A message shown on the upgrade screen, as an error or a success. */
class UpgradeMessage(val message: String, val isError: Boolean)

/** Asks the screen to open the store's billing flow for a product. */
class StartPurchase(val productId: String)
