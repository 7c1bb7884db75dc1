package unnamed

/**
 * What the home screen is built from besides the session: the search draft, the boosts on offer,
 * the item picked from the suggestions and the one-shot scroll to the top.
 */
class HomeDraftState(
    var search: HomeSearchCard? = null,
    var products: HomeProducts = HomeProducts(),
    var scrollToTop: Boolean = false,
    var selectedItem: Any? = null,
) {
    /** The premium products offered on the home screen. */
    val editorDraft = PremiumSectionsDraft()
    val extras: HomeDraftExtras = HomeDraftExtras()

    var status: HomeDraftStatus? = null

    var wantedForm: Any? = null
}

/** The boosts the home screen offers: the products, the user's wallet and whether buying is open. */
class HomeProducts(
    val availableProducts: List<Any>? = null,
    val wallet: Any? = null,
    val purchaseEnabled: Boolean = false,
)
