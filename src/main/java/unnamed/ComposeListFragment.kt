/*
 * Shows a Compose sheet inside a fragment. onCreateView hands a ComposeView to ScreenContent2, and
 * onViewCreated asks the view model's interactor to run a LoadSheetTask. renderSheet follows the
 * view model's uiState while the view lifecycle lasts. It sends each ContentModel2 to renderCard,
 * which draws a lazy list under a snackbar, or to renderError, which draws only the header with a
 * close action. renderList and renderItem turn each ContentItem into its composable and send
 * clicks to the view model's onClick.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlin.NoWhenBranchMatchedException

class ComposeListFragment : BaseFragment() {
    private val viewModel: CardViewModel3 by viewModels()
    private val sharedViewModel: UiStateHolder by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context: Context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach, so it ends with the view that renderSheet observes through
            // viewLifecycleOwner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ScreenContent2(this@ComposeListFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val interactor = viewModel.interactor
        // Runs each time a view is created, so a view rebuilt from the back stack starts a new
        // load.
        interactor.launch(LoadSheetTask(interactor, null, 2))
    }

    @Composable
    fun renderList(state: ContentModel2) {
        // A null items list draws nothing; otherwise the entries are stacked in list order in a
        // Column.
        if (state.items as List<*>? != null) {
            Column {
                for (item in state.items as List<ContentItem>) {
                    renderItem(item)
                }
            }
        }
    }

    @Composable
    fun renderItem(item: ContentItem) {
        // HeaderItem entries draw nothing here and any type not listed throws, so a new
        // ContentItem subtype needs its own branch.
        when (item) {
            is KeyButtonItem -> KeyButton(item.content, viewModel::onClick)

            is KeyRowItem -> KeyRow(item.content, viewModel::onClick)

            is TextItem -> ItemText(item.text)

            is BlockItem -> ItemBlock(item.content)

            is NoticeItem -> ItemNotice(item.content)

            is HeaderItem -> Unit

            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    fun renderCard(
        state: ContentModel2,
        config: UiConfig,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier = modifier) {
            LazyColumn(
                state = config.listState,
                content = ListContent(state, 8, this@ComposeListFragment),
            )
            // The snackbar host comes after the list inside the Box, so snackbars are drawn above
            // the rows.
            SnackbarHost(config.snackbarHostState, Modifier.align(UiDefaults.overlayAlignment))
        }
    }

    @Composable
    fun renderError(state: ContentModel2) {
        // Requires header to be a HeaderItem; any other value fails the cast.
        SheetHeader((state.header as HeaderItem).title, viewModel::close)
    }

    /**
     * Follows the view model's state while the view lives: a sheet with rows is drawn as a card
     * list, one without rows shows only its header.
     */
    @Composable
    fun renderSheet() {
        val owner = viewLifecycleOwner
        // Seeded with the current value so the first frame does not wait for the observer; each
        // later emission replaces it and triggers recomposition.
        var state by remember { mutableStateOf(viewModel.uiState.value) }
        // Keyed on the view lifecycle owner: a new owner removes the old observer and registers a
        // fresh one.
        DisposableEffect(owner) {
            val observer = Observer<Any?> { state = it }
            viewModel.uiState.observe(owner, observer)
            onDispose { viewModel.uiState.removeObserver(observer) }
        }
        val scope = rememberCoroutineScope()
        // Built once per composition, so the scroll position and snackbar state survive
        // recompositions.
        val config = remember { UiConfig(scope, LazyListState(), SnackbarHostState()) }
        // A state that is null or not a ContentModel2 draws nothing.
        val sheet = state as? ContentModel2 ?: return
        if (sheet.items != null) renderCard(sheet, config) else renderError(sheet)
    }
}
