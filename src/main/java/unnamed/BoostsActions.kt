package unnamed

import kotlin.coroutines.Continuation

/** The boosts screen's view model keeps its products and purchases itself. */
val BoostsHandler.repository: BoostsHandler get() = this

fun BoostsHandler.launch(action: suspend () -> Unit) = runAction(action)

/** Loads the boosts products again and redraws the screen. */
class BoostsRefreshAction(
    private val handler: BoostsHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handler.refresh()
        handler.updateUi()
    }
}

/** Picks the boosts product [productId] for purchase. */
class BoostPurchaseAction(
    private val handler: BoostsHandler,
    private val productId: String,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val draft = handler.draft
        draft.selectedProduct = draft.products?.firstOrNull { it.productId == productId } ?: draft.selectedProduct
        handler.updateBuyNowEnabled()
    }
}

/** A result the boosts screen reports to the activity's event channel. */
data class ReportEvent2(val value: Any?, val kind: Int)
