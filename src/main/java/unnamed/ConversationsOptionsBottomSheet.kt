package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.lifecycle.lifecycleScope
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

    /** The sheet's messages show in its own snackbar host. */
    private val snackbarHostState = SnackbarHostState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val options = optionsViewModel.options
                val state = options.rememberState().value as? ConversationsOptionsUiState ?: return@setContent
                val params = remember(options) { ComposeParams(options::onOptionsClick, null, null, null, null, null, null, null, null, null) }
                Box {
                    ScreenRenderer.Content(state.scaffoldState, params, Modifier)
                    SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
                }
            }
        }

    /** The handler's events (close, a message, a choice for the conversation or the list) are the sheet's UiEventConsumer's. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val uiConfig = UiConfig(viewLifecycleOwner.lifecycleScope, LazyListState(), snackbarHostState)
        optionsViewModel.options.observeInfo(viewLifecycleOwner, UiEventConsumer(this, uiConfig, 12))
    }
}
