package unnamed

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.SearchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The details of a search list entry or of the search the results show: the advert or the stored
 * search it stands for (looked up by the details view model), with a way to open the advert. Opened
 * from the results with their sort order as its initial state, it offers the other orders: the one
 * picked goes to the results (through the activity's alerts model, as SortedItem) and the sheet closes.
 */
class SearchDetailsBottomSheet : BaseBottomSheetFragment() {

    /** Where a chosen search action goes, for the screen that opened the sheet. */
    val searchDetailsViewModel: SheetActionsViewModel by activityViewModels()

    private val detailsViewModel: SearchDetailsViewModel by viewModels()

    private val alertsViewModel: AlertsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val repository = detailsViewModel.repository
            val source = repository.args?.source
            val advertId = (source as? AdvertDetailsSource)?.advert?.id
            val searchId = (source as? SearchIdDetailsSource)?.search?.id
            val sortOrder = arguments?.getSerializableCompat<SortOrder>("initialState")
            setContent {
                val search by produceState<SearchEntity?>(null, searchId) {
                    value = searchId?.let { id -> withContext(Dispatchers.IO) { repository.searchListRepository.recentSearch(id) } }
                }
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.search_details_title), style = MaterialTheme.typography.titleMedium)
                    Text(search?.name ?: advertId ?: searchId.orEmpty(), Modifier.padding(vertical = 12.dp))
                    if (advertId != null) {
                        Button(onClick = { openAdvert(advertId) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.search_details_open_advert))
                        }
                    }
                    if (sortOrder != null) {
                        Text(stringResource(R.string.sort), style = MaterialTheme.typography.titleSmall)
                        val offered = search?.type != "wanted"
                        sortLabels(offered).forEach { (order, label) ->
                            Row(Modifier.fillMaxWidth().clickable { sortBy(order) }, verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = order == sortOrder, onClick = { sortBy(order) })
                                Text(stringResource(label))
                            }
                        }
                    }
                }
            }
        }

    /** The orders the results can be listed in, with their labels (the price ones say rent or budget). */
    private fun sortLabels(offered: Boolean) = listOf(
        SortOrder.DEFAULT to R.string.def,
        SortOrder.NEWEST to R.string.newest,
        SortOrder.LAST_UPDATED to R.string.last_updated,
        SortOrder.PRICE_LOW_TO_HIGH to if (offered) R.string.lowest_rent else R.string.lowest_budged,
        SortOrder.PRICE_HIGH_TO_LOW to if (offered) R.string.highest_rent else R.string.highest_budget,
    )

    private fun sortBy(order: SortOrder) {
        alertsViewModel.events.value = SortedItem(order)
        dismiss()
    }

    private fun openAdvert(advertId: String) {
        val host = parentFragment ?: return
        dismiss()
        host.findNavController().navigate(
            R.id.advert_details_nav_graph,
            bundleOf("args" to ComponentFactory.createAdvertRequest(advertId, false, true, true))
        )
    }
}
