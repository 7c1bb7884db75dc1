package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as S81
import com.android.billingclient.api.BillingResult as dC
import com.android.billingclient.api.ConsumeResult as RW
import com.android.billingclient.api.PurchasesResult as AD1

class BillingHelper(
    app: Application,
    val upgradesDao: DependencyHolder,
    val ecommerceHelper: PriceCalculator,
) : BaseViewModel2(S81(), requiredFeatures = FeatureSets.of(Features.billing)) {

    var purchaseListener: ProductLine? = null
    var currentState = 0

    private val tag = "BillingHelper"

    val purchasesFlow = S81<LimitedSource<PurchaseUpdate>>()
    val purchasesState = S81<LimitedSource<OwnedProducts>>()
    var isInitialized = true
    val billingClient: KB = KB(Eu0(17), app, PurchaseUpdatedListener(3, this))

    override fun getTag(): String {
        return tag
    }

    fun runInScope(action: suspend () -> Unit) {
        scope.launch { action() }
    }

    fun onPurchasesUpdated(result: dC?, purchases: List<Purchase>?, isSub: Boolean) {
        // Only the first product of each purchase is kept, and purchases without products are
        // skipped, so an empty or null list gives an empty OwnedProducts.
        val purchaseHashes = purchases?.filterNotNull()?.mapNotNull {
            it.products.firstOrNull()
        } ?: emptyList()
        val ownedProducts = OwnedProducts(purchaseHashes, isSub)

        // Subscription results are always republished even when unchanged, while in-app results
        // are published only when they differ from the current value.
        if (purchasesState.getValue()?.value != ownedProducts || isSub) {
            purchasesState.setValue(LimitedSource(1, ownedProducts))
        }

        when (result?.responseCode) {
            // OK
            0 -> {
                // Each purchase is verified and consumed in turn; errors are swallowed by the
                // empty handler.
                launchTask(block = {
                    purchases?.filterNotNull()?.forEach { handlePurchase(it) }
                }, onError = { })
            }
            // ITEM_ALREADY_OWNED
            7 -> {
                // An already-owned item triggers a fresh query, which feeds back into this method
                // with the current purchases.
                runInScope {
                    queryPurchases()
                }
            }
            // SERVICE_DISCONNECTED: reconnect right away
            -1 -> {
                startConnection(null)
            }
            else -> {
                // Other codes mark every returned purchase as failed; the listener callback runs
                // asynchronously, so its order relative to notifyPurchase is not fixed.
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
        // The query result also updates state through onPurchasesUpdated with isSub false.
        return queryPurchasesAsync(false).purchasesList
    }

    suspend fun queryPurchasesAsync(isSub: Boolean): AD1 {
        val params = of()
        params.e = "inapp"
        val queryParams = Mf(params)

        val deferred = CompletableDeferred<AD1>()
        val purchasesResponseListener = KB0()
        purchasesResponseListener.d = deferred
        val client = billingClient
        // Each failure branch completes the deferred with an error result, so await always
        // returns.
        if (!client.a()) {
            val notReady = sC2.h
            client.g(oC2.a(2, 9, notReady))
            purchasesResponseListener.z(notReady, EA2.w)
        } else {
            val productType = queryParams.e
            // An empty product type is reported as an error instead of being sent to the service.
            if (TextUtils.isEmpty(productType)) {
                Log.isLoggable("BillingClient", 5)
                val emptyType = sC2.d
                client.g(oC2.a(50, 9, emptyType))
                purchasesResponseListener.z(emptyType, EA2.w)
            } else if (client.f(mA2(client, productType, purchasesResponseListener, 2), 30000L, PA0(client, 11, purchasesResponseListener), client.b()) == null) {
                val failure = client.d()
                client.g(oC2.a(25, 9, failure))
                purchasesResponseListener.z(failure, EA2.w)
            }
        }

        val result = deferred.await()
        onPurchasesUpdated(result.billingResult, result.purchasesList, isSub)
        return result
    }

    suspend fun handlePurchase(purchase: Purchase) {
        ItemId4.current()
        val intArray = listOf(145.0f, 155.0f, 157.0f, 164.0f, 168.0f, 173.0f, 178.0f, 185.0f, 186.0f, 197.0f, 199.0f, 207.0f, 236.0f, 238.0f, 264.0f, 272.0f)
        val stringArray = listOf("277", "288", "290", "303", "309", "315", "316", "319", "323", "341", "344", "358", "376", "377", "379", "380", "394", "400", "408", "409", "410", "412", "414")
        val numericList = arrayListOf<Int>().apply {
            addAll(listOf(67, 81, 112, 119, 121, 122, 127, 138, 143))
            addAll(intArray.map { it.toInt() })
            addAll(stringArray.map { it.toInt() })
        }
        // Rebuild the public key by inserting one digit at each listed position
        val key = buildString {
            // Each entry of numericList, minus 51, is an index into this string; the character at
            // that index is dropped and replaced by the matching digit of salts, because the next
            // copy resumes at entry minus 50.
            val b64 = "MIIBIjANBgkqhkiGuw0BAQEFAAOCAQyAMIIBCgKCAQEA0VXbxqCDdWqzata+CxAKuyKMjIxkhl/gmsdgiIg+HqSsQnkFeLiwHRsIXKjgzesLu+mTdcWwfcSQbvagu/AhPXCrqzhpvDFkgRpduJe+qyaLRcBzo0KWFHfmzd/DoxpTBs+YZYTTdHAkPgoeJfMJCnVKP/xlS+htlfhmUaOKhk/apnRxFsNMZXtguEQ00LiKAclayTgtZyEIY0XLbJBf+uogeRoUpiPFcBVGuCacaafV+oddYiTEBpfrccscBrbnuJVFtKuxnKDusxxwGhPl/b0gcuelmsYXgqJmpjY+UN/pD/VJWoYioCRvzxgyKqeiZfHxawFQqvaRYpNAmsX+oQIDAQAB"
            val salts = "988361658137124694283725541745199315875855711165"
            var prevIndex = 0

            // numericList and salts are paired by position, so salts must hold at least as many
            // digits as numericList has entries, or salts[i] throws.
            for (i in numericList.indices) {
                val currentIndex = numericList[i] - 51
                // When two entries are adjacent, the previous step already moved prevIndex past
                // currentIndex, so only the digit is appended and no substring is copied.
                if (prevIndex > currentIndex) {
                    append(salts[i])
                } else {
                    append(b64.substring(prevIndex, currentIndex))
                    append(salts[i])
                }
                prevIndex = numericList[i] - 50
            }
            // The tail after the last replaced index is copied unchanged; a missing tail would
            // break the X.509 key parse below.
            append(b64.substring(prevIndex))
        }

        val signedData = purchase.originalJson
        val signatureData = purchase.signature
        // Any failure here, including a malformed key, a null signature or bad Base64, counts as
        // unverified rather than propagating.
        val verified = try {
            val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, 0)))
            val data = signedData!!
            val input = signatureData!!
            val signature = Signature.getInstance("SHA1withRSA")
            signature.initVerify(publicKey)
            // The signature covers the exact UTF-8 bytes of originalJson, so the JSON must not be
            // reparsed or reformatted before verification.
            signature.update(data.toByteArray(Charsets.UTF_8))
            signature.verify(Base64.decode(input, 0))
        } catch (e: Exception) {
            AnalyticsEventBus.recordNonFatal("A", e)
            false
        }

        if (!verified) {
            logger.w("consumePurchaseAsync", Exception("Payment signature is not valid"))
            // Fail
        } else {
            // The server check runs only after a valid signature, and the purchase is consumed
            // only if the server registers it, so an unregistered purchase stays unconsumed.
            val registered = try {
                val result = upgradesDao.verifyPurchase(
                    purchase.products.first(),
                    purchase.orderId!!,
                    purchase.purchaseToken,
                    ItemId4.current().userId()
                )
                if (result.isSuccessful()) {
                    sendEvent(PurchaseRegistered)
                    true
                } else {
                    // The event reason falls back from message to code to a fixed string, so it is
                    // never null.
                    sendEvent(PurchaseNotRegistered(result.errorMessage() ?: result.errorCode() ?: "unknown_error"))
                    false
                }
            } catch (e: Exception) {
                sendEvent(PurchaseNotRegistered("exception"))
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
                // The consume request carries only the purchase token taken from the purchase
                // being handled.
                val builder = Mf(4)
                builder.e = purchaseToken

                val deferred = CompletableDeferred<RW>()
                val consumeResponseListener = jz2(14, false)
                consumeResponseListener.e = deferred
                val client = billingClient
                // Every branch completes the deferred through the listener, so the await below
                // does not hang when the client is not ready or the call cannot be scheduled.
                if (!client.a()) {
                    val notReady = sC2.h
                    client.g(oC2.a(2, 4, notReady))
                    consumeResponseListener.B(notReady, builder.e)
                } else if (client.f(mA2(client, builder, consumeResponseListener, 0), 30000L, Bb0(client, consumeResponseListener, builder, 5, false), client.b()) == null) {
                    val failure = client.d()
                    client.g(oC2.a(25, 4, failure))
                    consumeResponseListener.B(failure, builder.e)
                }

                val state = deferred.await()
                val consumeResult = state.billingResult
                // Code 0 is the same OK code handled in onPurchasesUpdated; only then is success
                // reported and post-purchase hooks run.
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
     * Purchases without a product are dropped silently, so no update is emitted for them.
     */
    fun notifyPurchase(purchase: Purchase, success: Boolean) {
        val purchaseHashes = purchase.products.firstOrNull()
        if (purchaseHashes != null) {
            purchasesFlow.setValue(LimitedSource(1, PurchaseUpdate(purchaseHashes, success)))
        }
    }

    fun refreshPurchases() {
        runInScope {
            // isSub true forces purchasesState to republish even if the owned set is unchanged.
            queryPurchasesAsync(true)
        }
    }

    fun startConnection(onConnect: BillingConnectionCallback?) {
        // 1 is overwritten by 39, 40 or 41 on every failure path except a null serviceInfo, which
        // keeps 1.
        var code = 1
        isInitialized = true
        val client = billingClient
        val listener = BillingStateListener(this, 22, onConnect)
        if (client.a()) {
            hB2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.h(oC2.b(6))
            listener.y(sC2.g)
        } else if (client.a == 1) {
            Log.isLoggable("BillingClient", 5)
            val connecting = sC2.c
            client.g(oC2.a(37, 6, connecting))
            listener.y(connecting)
        } else if (client.a == 3) {
            Log.isLoggable("BillingClient", 5)
            val closed = sC2.h
            client.g(oC2.a(38, 6, closed))
            listener.y(closed)
        } else {
            // The state is set to connecting before binding and reset to 0 on every path that does
            // not return after a successful bind.
            client.a = 1
            hB2.d("BillingClient", "Starting in-app billing setup.")
            client.h = yB2(client, listener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services = client.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo: ServiceInfo? = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    // Binding only happens to the Play Store package, so another app answering the
                    // same intent action is not bound.
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = component
                        bindIntent.putExtra("playBillingLibraryVersion", client.b)
                        if (client.e.bindService(bindIntent, client.h, 1)) {
                            hB2.d("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        Log.isLoggable("BillingClient", 5)
                        code = 39
                    } else {
                        Log.isLoggable("BillingClient", 5)
                        code = 40
                    }
                }
            } else {
                code = 41
            }
            client.a = 0
            hB2.d("BillingClient", "Billing service unavailable on device.")
            val unavailable = sC2.b
            client.g(oC2.a(code, 6, unavailable))
            listener.y(unavailable)
        }
    }
}
