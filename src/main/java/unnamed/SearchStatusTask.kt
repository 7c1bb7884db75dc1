package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope

/** The outcomes the search status sheet observes. */
interface ConfirmListData

/** The search status options, ready to be listed. */
class SearchStatusLoaded(val items: List<Any>) : ConfirmListData

/**
 * Lists the search status sheet's options (seeking a room, offering one, forming a new share),
 * each ticked as the [DraftViewModel]'s draft holds it.
 */
class SearchStatusTask(
    private val viewModel: DraftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val draft = viewModel.draft as DraftAttachments
        val context = AppContextProvider.getContext()
        val items = listOf(
            SearchStatusCheckBoxItem(ItemId("seekingRoom"), CheckBoxItemData(context.getString(R.string.searching_for_flat_share), draft.seekingRoom)),
            SearchStatusCheckBoxItem(ItemId("offeringRoom"), CheckBoxItemData(context.getString(R.string.advertising_flat_share), draft.offeringRoom)),
            SearchStatusCheckBoxItem(ItemId("makeAShare"), CheckBoxItemData(context.getString(R.string.finding_people_to_form_new_share), draft.makeAShare)),
        )
        viewModel.setState(SearchStatusLoaded(items))
    }
}
