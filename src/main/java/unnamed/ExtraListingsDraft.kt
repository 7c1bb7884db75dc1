package unnamed

import java.io.Serializable

/** What the extra listings sheet has loaded and chosen so far. */
class ExtraListingsDraft(
    val mode: ExtraListingsMode,
    val productType: String,
) : Serializable {
    var state: ExtraListingsSheetState = SheetLoading
    var packages: List<ProductPackage>? = null
    var selectedPackage: ProductPackage? = null
    var canPurchase: Boolean = false

    /** The sheet's screen title: the product it sells. */
    fun title(): String = productType
}
