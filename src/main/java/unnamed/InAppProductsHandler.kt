package unnamed

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a screen's in-app products from the store's billing client and hands purchases to the
 * screen: the products go to [productsState], the product to buy to [purchasesState].
 */
class InAppProductsHandler(
    val scope: CoroutineScope,
    val deps: InAppProductsHandlerDeps,
    val productsState: Any? = null,
    val purchasesState: Any? = null,
) {

    /** The products of one query and their prices. */
    class LoadedProducts(val products: List<InAppProduct2>, val prices: List<ProductPrice>)

    class ProductPrice(val priceAmount: Double, val currencyCode: String)

    class ProductPackages(val products: List<ProductPackage>)

    /** [details] names the products: one id or a collection of ids. */
    suspend fun loadProducts(details: Any?): LoadedProducts {
        val ids = when (details) {
            is Collection<*> -> details.filterIsInstance<String>()
            null -> emptyList()
            else -> listOf(details.toString())
        }
        val found = queryProducts(ids)
        val products = found.map { InAppProduct2(it.productId, 1, it.priceAmount(), it.currencyCode(), true) }
        postTo(productsState, products)
        return LoadedProducts(products, found.map { ProductPrice(it.priceAmount(), it.currencyCode()) })
    }

    suspend fun getProducts(productType: String): ProductPackages {
        val packages = queryProducts(listOf(productType)).map {
            ProductPackage(it.productId, 1, it.priceAmount(), it.currencyCode(), true)
        }
        postTo(productsState, packages)
        return ProductPackages(packages)
    }

    /** The screen observing [purchasesState] opens the store's purchase flow for [productId]. */
    fun purchase(productId: String) = postTo(purchasesState, productId)

    private suspend fun queryProducts(ids: List<String>): List<ProductDetails> {
        if (ids.isEmpty()) return emptyList()
        val client = deps.billingHelper.billingClient
        if (!client.isReady) return emptyList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }).build()
        val result = CompletableDeferred<List<ProductDetails>>()
        client.queryProductDetailsAsync(params) { _, details -> result.complete(details) }
        return result.await()
    }

    @Suppress("UNCHECKED_CAST")
    private fun postTo(state: Any?, value: Any?) {
        (state as? MutableLiveData<Any?>)?.postValue(value)
    }

    private fun ProductDetails.priceAmount(): Double =
        (oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1_000_000.0

    private fun ProductDetails.currencyCode(): String =
        oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
}
