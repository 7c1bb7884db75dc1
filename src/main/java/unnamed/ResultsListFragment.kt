/*
 * Fragment that draws a Compose list from its view model's state. onCreateView hosts a ComposeView
 * that collects the view model's state flow with lifecycle awareness and renders the footer items
 * in a Column. RenderItem maps each item type to a composable, sending clicks to viewModel.onClick
 * and header closes to viewModel.close. RenderSection and RenderOtherList render the content items
 * the same way, in a lazy or an eager column.
 */
package unnamed

import com.ralletix.model.business.Label

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import unnamed.BaseBottomSheetFragment as BaseComposeFragment

class ResultsListFragment : BaseComposeFragment() {

  val viewModel: ResultsListViewModel by viewModels()
  /**
   * Scoped to the activity, so it is shared with other fragments of that activity.
   */
  val secondaryViewModel: HostViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val context: Context = requireContext()
    return ComposeView(context).apply {
      setViewCompositionStrategy(UiDefaults.compositionStrategy)
      setContent {
        // Collection follows the view lifecycle, and each new state recomposes the list.
        val uiNode by viewModel.container.stateFlow.collectAsStateWithLifecycle()
        RenderList(uiNode)
      }
    }
  }

  @Composable
  fun RenderList(uiNode: UiNode) {
    Column {
      // Only the footer items are drawn here. Content items are drawn by RenderSection or
      // RenderOtherList.
      for (item in uiNode.footer) {
        RenderItem(item)
      }
    }
  }

  @Composable
  fun RenderItem(item: Any) {
    // An item of an unknown type draws nothing. A TextItem with null text shows an empty string.
    when (item) {
      is Label -> {
        LabelRow(item, onClick = viewModel::onClick)
      }

      is ButtonItem -> {
        ButtonStateView(item, viewModel::onClick)
      }

      is ProgressItem -> {
        ProgressRow(item)
      }

      is TextItem -> {
        Text(item.text.orEmpty())
      }

      is HeaderItem -> {
        HeaderBar(item.title, viewModel::close)
      }

      else -> {}
    }
  }

  @Composable
  fun RenderSection(
    uiNode: UiNode,
    uiConfig: UiConfig,
    uiModifier: Modifier = Modifier,
  ) {
    // Scroll position lives in the caller's listState, so it persists across recompositions of
    // this section.
    LazyColumn(
      modifier = uiModifier,
      state = uiConfig.listState,
    ) {
      items(uiNode.content) { item ->
        RenderItem(item)
      }
    }
  }

  @Composable
  fun RenderOtherList(uiNode: UiNode) {
    Column {
      for (item in uiNode.content) {
        RenderItem(item)
      }
    }
  }
}
