package unnamed

import com.ralletix.model.business.ErrorInfo

/** A text field of the home search card; the focus and keyboard flags hold for one build only. */
data class TextInputState2(
    val text: String? = null,
    val isFirstOpen: Boolean = false,
    val isClearedByBackKey: Boolean = false,
    val isLoading: Boolean = false,
)

/**
 * The search card of the home screen: the area query with its suggestions or message, the quick
 * wanted-ad fields, and whether the ad is being published.
 */
class HomeSearchCard {
    var query = TextInputState2()
    var budgetInput = TextInputState2()
    var moveInInput = TextInputState2()
    var ageInput = TextInputState2()
    var emailInput = TextInputState2()
    var results: List<Any?> = emptyList()
    var message: ErrorInfo? = null
    var isPublishing = false
    var selection: Any? = null

    fun clearSelection() {
        selection = null
    }
}
