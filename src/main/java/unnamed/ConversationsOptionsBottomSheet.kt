package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.viewmodel.ConversationsOptionsViewModel

/** The conversation options sheet: a chosen option goes to the conversation, list or labels screen that opened it. */
class ConversationsOptionsBottomSheet : BaseBottomSheetFragment() {
    val conversationViewModel: SheetActionsViewModel by activityViewModels()
    val conversationListViewModel: SheetActionsViewModel by activityViewModels()
    val labelsViewModel: SheetActionsViewModel by activityViewModels()

    /** The sheet's handler: the page it shows, and what its taps do. */
    private val optionsViewModel: ConversationsOptionsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val options = optionsViewModel.options
                val state = options.rememberState().value as? ConversationsOptionsUiState ?: return@setContent
                val params = remember(options) { ComposeParams(options::onOptionsClick, null, null, null, null, null, null, null, null, null) }
                ScreenRenderer.Content(state.scaffoldState, params, Modifier)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        optionsViewModel.options.observeInfo(viewLifecycleOwner) { event ->
            when (event) {
                CloseOptions -> dismiss()
                is ConversationsErrorEvent -> Toast.makeText(requireContext(), event.message.toString(), Toast.LENGTH_SHORT).show()
                // The filters and the bulk reply go to the list, the auto-reply to the conversation; then the sheet closes.
                is FiltersAppliedEvent -> {
                    conversationListViewModel.actions.post(event.value!!)
                    dismiss()
                }
                is AutoReplyEvent -> {
                    conversationViewModel.actions.post(event)
                    dismiss()
                }
                is BulkReplySent -> {
                    conversationListViewModel.actions.post(event)
                    dismiss()
                }
            }
        }
    }
}
