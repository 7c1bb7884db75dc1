package unnamed

import kotlin.coroutines.Continuation

/** Hands the text typed into one field ([field]) of the featured-ads item to [editor]. */
class FeaturedAdsItemAction(
    val editor: CampaignPresenter,
    val text: String?,
    completion: Continuation<Any?>?,
    val field: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        editor.onFieldTextChanged(field, text)
        return Unit
    }
}
