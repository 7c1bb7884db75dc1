package unnamed

import java.io.Serializable

/** The boosts screen's draft: what was loaded, what is picked and what the screen shows. */
class EditorDraft2(val details: Any?) : Serializable {
    var products: List<InAppProduct2>? = null
    var lowestPrice: Money? = null
    var selectedProduct: InAppProduct2? = null
    var state: BoostsStatus = Loading
    var refreshing = false
    var buyNowEnabled = false
}
