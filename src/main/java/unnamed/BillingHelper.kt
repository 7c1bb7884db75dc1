/*
 * Wraps the Play Billing client for one-time products: it connects, queries owned purchases,
 * checks each purchase's RSA signature, registers it through upgradesDao and then consumes it.
 * Purchases from the client listener and from queries both pass through onPurchasesUpdated. That
 * method publishes the owned product ids to purchasesState and, on an OK result, runs
 * handlePurchase for each purchase. handlePurchase reports each outcome through notifyPurchase
 * into purchasesFlow and, after a successful consume, hands the purchase to purchaseListener.
 * Callback-based client calls are turned into suspend calls with CompletableDeferred, and a result
 * is built locally when the client cannot serve the call.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.text.Charsets
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as S81
import com.ralletix.App
import com.android.billingclient.api.BillingResult as dC
import com.android.billingclient.api.ConsumeResult as RW
import com.android.billingclient.api.PurchasesResult as AD1

class BillingHelper(
    app: Application,
    val upgradesDao: DependencyHolder,
    val ecommerceHelper: PriceCalculator,
) : BaseViewModel2(S81(), scope = MainScope()) {

    var purchaseListener: PurchaseListener? = null

    /** The product whose billing flow was opened last, so its purchase result can be matched to it. */
    var pendingProduct: ProductSelection2? = null
    var currentState = 0

    private val tag = "BillingHelper"

    /**
     * Receives one PurchaseUpdate per outcome (product id plus success flag), emitted only by
     * notifyPurchase.
     */
    val purchasesFlow = S81<LimitedSource>()
    /**
     * Holds the latest snapshot of owned product ids, written only by onPurchasesUpdated.
     */
    val purchasesState = S81<LimitedSource>()
    var isInitialized = true
    /**
     * Pending purchases are enabled for one-time products, and every purchase update from Play is
     * routed through PurchaseUpdatedListener, which is given this helper.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(app).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(PurchaseUpdatedListener(3, this)).build()

    override val logTag: String get() {
        return tag
    }

    /** The product the user picked becomes the pending one, whose purchase result is matched to it. */
    suspend fun onProductSelected(selection: ProductSelection2) {
        pendingProduct = selection
    }

    fun runInScope(action: suspend () -> Unit) {
        scope.launch { action() }
    }

    fun onPurchasesUpdated(result: dC?, purchases: List<Purchase>?, isSub: Boolean) {
        // Only the first product id of each purchase is kept, and purchases with no products are
        // dropped; a null list yields an empty snapshot.
        val purchaseHashes = purchases?.filterNotNull()?.mapNotNull {
            it.products.firstOrNull()
        } ?: emptyList()
        val ownedProducts = OwnedProducts(purchaseHashes, isSub)

        // The snapshot is republished when it differs (by equals) from the stored one, or whenever
        // isSub is true, so refreshPurchases always produces a fresh event even if nothing
        // changed.
        if (purchasesState.getValue()?.value != ownedProducts || isSub) {
            purchasesState.setValue(LimitedSource(1, ownedProducts))
        }

        when (result?.responseCode) {
            // OK
            0 -> {
                // runCatching wraps the whole loop, so an exception from one purchase ends the
                // loop without propagating further.
                launchTask(task = {
                    runCatching { purchases?.filterNotNull()?.forEach { handlePurchase(it) } }
                })
            }
            // ITEM_ALREADY_OWNED
            7 -> {
                // Re-querying sends the already owned purchase back through this method with the
                // query's result code, so an OK query gets it verified and consumed.
                runInScope {
                    queryPurchases()
                }
            }
            // SERVICE_DISCONNECTED: reconnect right away
            -1 -> {
                startConnection(null)
            }
            else -> {
                // Each returned purchase triggers both the listener's failure callback and a
                // failure event; a null or empty list reports nothing.
                purchases?.filterNotNull()?.forEach { purchase ->
                    purchaseListener?.let { listener ->
                        runInScope {
                            listener.onPurchaseFailed(result)
                        }
                    }
                    notifyPurchase(purchase, false)
                }
            }
        }
    }

    suspend fun queryPurchases(): List<Purchase>? {
        return queryPurchasesAsync(false).purchasesList
    }

    /**
     * The query always asks for "inapp" purchases; isSub only affects whether onPurchasesUpdated
     * republishes. When the client is not ready, the synthesized SERVICE_DISCONNECTED result makes
     * onPurchasesUpdated start a reconnection.
     */
    suspend fun queryPurchasesAsync(isSub: Boolean): AD1 {
        val productType = "inapp"
        val params = QueryPurchasesParams.newBuilder()
        params.setProductType(productType)
        val queryParams = params.build()

        val deferred = CompletableDeferred<AD1>()
        // The listener completes the deferred, so await below returns whether the response arrives
        // right away or later from the client.
        val purchasesResponseListener = PurchasesResponseListener { result, purchases -> deferred.complete(AD1(result, purchases)) }
        val client = billingClient
        if (!client.isReady) {
            val notReady = billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            purchasesResponseListener.onQueryPurchasesResponse(notReady, emptyList())
        } else {
            if (TextUtils.isEmpty(productType)) {
                Log.isLoggable("BillingClient", 5)
                val emptyType = billingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                purchasesResponseListener.onQueryPurchasesResponse(emptyType, emptyList())
            } else {
                client.queryPurchasesAsync(queryParams, purchasesResponseListener)
            }
        }

        val result = deferred.await()
        // Every query result also goes through onPurchasesUpdated, so querying can itself trigger
        // verification and consumption.
        onPurchasesUpdated(result.billingResult, result.purchasesList, isSub)
        return result
    }

    suspend fun handlePurchase(purchase: Purchase) {
        App.instance
        val intArray = listOf(145.0f, 155.0f, 157.0f, 164.0f, 168.0f, 173.0f, 178.0f, 185.0f, 186.0f, 197.0f, 199.0f, 207.0f, 236.0f, 238.0f, 264.0f, 272.0f)
        val stringArray = listOf("277", "288", "290", "303", "309", "315", "316", "319", "323", "341", "344", "358", "376", "377", "379", "380", "394", "400", "408", "409", "410", "412", "414")
        // The lists are joined in this order into 48 positions, one per digit of salts.
        val numericList = arrayListOf<Int>().apply {
            addAll(listOf(67, 81, 112, 119, 121, 122, 127, 138, 143))
            addAll(intArray.map { it.toInt() })
            addAll(stringArray.map { it.toInt() })
        }
        // Rebuild the public key by inserting one digit at each listed position
        val key = buildString {
            val b64 = "MIIBIjANBgkqhkiGuw0BAQEFAAOCAQyAMIIBCgKCAQEA0VXbxqCDdWqzata+CxAKuyKMjIxkhl/gmsdgiIg+HqSsQnkFeLiwHRsIXKjgzesLu+mTdcWwfcSQbvagu/AhPXCrqzhpvDFkgRpduJe+qyaLRcBzo0KWFHfmzd/DoxpTBs+YZYTTdHAkPgoeJfMJCnVKP/xlS+htlfhmUaOKhk/apnRxFsNMZXtguEQ00LiKAclayTgtZyEIY0XLbJBf+uogeRoUpiPFcBVGuCacaafV+oddYiTEBpfrccscBrbnuJVFtKuxnKDusxxwGhPl/b0gcuelmsYXgqJmpjY+UN/pD/VJWoYioCRvzxgyKqeiZfHxawFQqvaRYpNAmsX+oQIDAQAB"
            val salts = "988361658137124694283725541745199315875855711165"
            var prevIndex = 0

            for (i in numericList.indices) {
                val currentIndex = numericList[i] - 51
                // When the previous position lies past this one, the digit is appended with no
                // text copied between them.
                if (prevIndex > currentIndex) {
                    append(salts[i])
                } else {
                    append(b64.substring(prevIndex, currentIndex))
                    append(salts[i])
                }
                prevIndex = numericList[i] - 50
            }
            // Whatever follows the last replaced index is copied unchanged.
            append(b64.substring(prevIndex))
        }

        val signedData = purchase.originalJson
        val signatureData = purchase.signature
        val verified = try {
            // Any failure here, whether a malformed key, a null originalJson or signature hitting
            // !!, or a bad Base64 signature, is recorded and counts as unverified.
            val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, 0)))
            val data = signedData!!
            val input = signatureData!!
            val signature = Signature.getInstance("SHA1withRSA")
            signature.initVerify(publicKey)
            signature.update(data.toByteArray(Charsets.UTF_8))
            signature.verify(Base64.decode(input, 0))
        } catch (e: Exception) {
            AnalyticsEventBus.recordNonFatal("A", e)
            false
        }

        // An unverified purchase is only logged: no event is emitted and it is not consumed.
        if (!verified) {
            Log.w(tag, "consumePurchaseAsync", Exception("Payment signature is not valid"))
            // Fail
        } else {
            val registered = try {
                // A null orderId throws here and is reported as
                // PurchaseNotRegistered("exception"). For a failed result, the reason falls back
                // from errorMessage to errorCode to "unknown_error".
                val result = upgradesDao.verifyPurchase(
                    purchase.products.first(),
                    purchase.orderId!!,
                    purchase.purchaseToken,
                    App.instance.packageName
                )
                if (result.isSuccessful()) {
                    handleEvent(PurchaseRegistered)
                    true
                } else {
                    handleEvent(PurchaseNotRegistered(result.errorMessage() ?: result.errorCode() ?: "unknown_error"))
                    false
                }
            } catch (e: Exception) {
                handleEvent(PurchaseNotRegistered("exception"))
                false
            }

            if (!registered) {
                // Fail
                notifyPurchase(purchase, false)
            } else {
                // Success
                // Consume the purchase with Google Play
                val purchaseToken = purchase.purchaseToken
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val builder = ConsumeParams.newBuilder()
                builder.setPurchaseToken(purchaseToken)

                val deferred = CompletableDeferred<RW>()
                val consumeResponseListener = ConsumeResponseListener { result, token -> deferred.complete(RW(result, token)) }
                val client = billingClient
                // When the client is not ready, a SERVICE_DISCONNECTED result is passed to the
                // listener, so the consume is treated as failed.
                if (!client.isReady) {
                    val notReady = billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    consumeResponseListener.onConsumeResponse(notReady, purchaseToken)
                } else {
                    client.consumeAsync(builder.build(), consumeResponseListener)
                }

                val state = deferred.await()
                val consumeResult = state.billingResult
                // Only response code 0 (OK) emits success and runs the post-purchase hooks; any
                // other result leaves the purchase unconsumed and emits nothing.
                if (consumeResult != null && consumeResult.responseCode == 0) {
                    notifyPurchase(purchase, true)

                    purchaseListener?.let { listener ->
                        runInScope {
                            listener.runPostPurchaseHooks(purchase)
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the purchase's first product id with its outcome; a purchase with no products emits
     * nothing. postValue lets callers run off the main thread, but rapid posts may be coalesced so
     * observers see only the last.
     */
    fun notifyPurchase(purchase: Purchase, success: Boolean) {
        val purchaseHashes = purchase.products.firstOrNull()
        if (purchaseHashes != null) {
            // Posted: purchases are checked on the helper's worker thread.
            purchasesFlow.postValue(LimitedSource(1, PurchaseUpdate(purchaseHashes, success)))
        }
    }

    /**
     * Passing true forces purchasesState to be republished even when the owned set is unchanged.
     */
    fun refreshPurchases() {
        runInScope {
            queryPurchasesAsync(true)
        }
    }

    val client: BillingClient get() = billingClient

    val isConnecting: Boolean get() = billingClient.connectionState == BillingClient.ConnectionState.CONNECTING

    /** Connects the client; [continuation] is resumed with whether the connection succeeded. */
    fun connect(continuation: CancellableContinuation<Boolean>?) {
        startConnection(continuation?.let { pending ->
            BillingConnectionCallback { result ->
                if (pending.isActive) {
                    // The continuation resumes with true only for OK; the isActive check skips a
                    // caller that was already cancelled or resumed.
                    pending.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                }
            }
        })
    }

    fun restartConnection() {
        startConnection(null)
    }

    /**
     * Connection attempts either report a locally built result or start a real connection. A ready
     * client reports OK at once, a client that is still connecting reports DEVELOPER_ERROR, and a
     * closed client reports SERVICE_DISCONNECTED. Only in the remaining state is
     * client.startConnection called, with BillingStateListener receiving the outcome.
     */
    fun startConnection(onConnect: BillingConnectionCallback?) {
        isInitialized = true
        val client = billingClient
        val listener = BillingStateListener(this, 22, onConnect)
        if (client.isReady) {
            Log.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            listener.onBillingSetupFinished(billingResult(BillingClient.BillingResponseCode.OK))
        } else if (client.connectionState == BillingClient.ConnectionState.CONNECTING) {
            Log.isLoggable("BillingClient", 5)
            val connecting = billingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
            listener.onBillingSetupFinished(connecting)
        } else if (client.connectionState == BillingClient.ConnectionState.CLOSED) {
            Log.isLoggable("BillingClient", 5)
            val closed = billingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            listener.onBillingSetupFinished(closed)
        } else {
            Log.d("BillingClient", "Starting in-app billing setup.")
            client.startConnection(listener)
        }
    }

    /**
     * Builds a BillingResult carrying only a response code, used to answer callbacks without
     * contacting the client.
     */
    private fun billingResult(responseCode: Int): dC = dC.newBuilder().setResponseCode(responseCode).build()
}
