package unnamed

import androidx.fragment.app.activityViewModels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R

/** The details of a search list entry: the advert or search it stands for, with a way to open the advert. */
class SearchDetailsBottomSheet : BaseBottomSheetFragment() {

    /** Where a chosen search action goes, for the screen that opened the sheet. */
    val searchDetailsViewModel: SheetActionsViewModel by activityViewModels()

    private val args: SearchDetailsArgs?
        get() = arguments?.getSerializableCompat<SearchDetailsArgs>("args")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val source = args?.source
            val advertId = (source as? AdvertDetailsSource)?.advert?.id
            val searchId = (source as? SearchIdDetailsSource)?.search?.id
            setContent {
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.search_details_title), style = MaterialTheme.typography.titleMedium)
                    Text(advertId ?: searchId.orEmpty(), Modifier.padding(vertical = 12.dp))
                    if (advertId != null) {
                        Button(onClick = { openAdvert(advertId) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.search_details_open_advert))
                        }
                    }
                }
            }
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
