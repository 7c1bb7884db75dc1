/*
 * Draws the conversation list from the screen state that the list's handler posts to a LiveData.
 * That LiveData feeds a Compose state, and each new value redraws the top bar and the rows.
 * Conversation rows are drawn here and navigate to the conversation screen. Every other row goes
 * to the shared item renderer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.ralletix.spareroomuk.R
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer

/**
 * The conversation list screen: the top bar and the rows its handler last built, drawn inside
 * [listPane] so the host can place the list pane.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ConversationListScreen(
    conversationViewModel: ConversationListViewModel,
    settingsViewModel: SettingsViewModel,
    alertsViewModel: AlertsViewModel,
    bottomBarViewModel: ObservableViewModel,
    listPane: @Composable (BoxScope, ComposableContent2) -> Unit,
    onFilters: () -> Unit = {},
    onBulkReply: () -> Unit = {},
) {
    val owner = LocalLifecycleOwner.current
    val liveData = conversationViewModel.conversationDelegate.resultLiveData
    // The state starts from the current value, so a state posted before this composition shows at
    // once. It is remembered per view model.
    var state by remember(conversationViewModel) { mutableStateOf(liveData.value) }
    // The effect is keyed on the view model and the owner. If either changes, the old observer is
    // removed and a new one is registered.
    DisposableEffect(conversationViewModel, owner) {
        val observer = Observer<Any?> { state = it }
        liveData.observe(owner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    // Until a ConversationListStateChanged arrives, or for any other posted value, nothing is
    // drawn.
    val screen = (state as? ConversationListStateChanged)?.state ?: return
    val context = LocalContext.current
    // These params are remembered once, so the renderer gets the same instance on every
    // recomposition.
    val params = remember { ComposeParams(null, null, null, null, null, null, null, null, null, null) }
    Box {
        listPane(this) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    (screen.topBar.title as? TextValue3)?.let { Text(context.getString(it.resId), Modifier.weight(1f).padding(16.dp)) }
                    // The top bar's actions: the filters, and the bulk reply to the selected conversations.
                    TextButton(onFilters) { Text(context.getString(R.string.filters)) }
                    TextButton(onBulkReply) { Text(context.getString(R.string.bulk_reply)) }
                }
                // This is a lambda, so the folder is read when a row is tapped rather than when
                // the list was drawn.
                val archived = { conversationViewModel.conversationDelegate.draft.filters.folder is FolderTypeDeleted }
                // Content that is not a list yields no rows, and null entries are dropped.
                val rows = (screen.content as? List<*>).orEmpty().filterNotNull()
                LazyColumn {
                    // The paging effect is keyed on the row count. For example, with 20 rows it
                    // fires once, and after a page brings the list to 40 the new last row fires it
                    // again.
                    itemsIndexed(rows) { index, item ->
                        if (item is Conversation4) ConversationRow(item, archived) else ItemRenderer.Item(item, params, null)
                        // The last row drawn asks for the next page (the list's onLoadMore), once for each length of the list.
                        if (index == rows.lastIndex && item is Conversation4) LaunchedEffect(rows.size) { conversationViewModel.loadMore() }
                    }
                }
            }
        }
    }
}

/** One thread of the list ([archived] in the deleted folder): the other user's name, the advert's title and the latest message; a tap opens it. */
@Composable
private fun ConversationRow(conversation: Conversation4, archived: () -> Boolean) {
    // A row with no preview draws nothing, not even its divider.
    val preview = conversation.preview ?: return
    val view = LocalView.current
    // The username is set so the send confirmation can show it. The "args" key is the one
    // ConversationArgs.fromBundle reads.
    val open = {
        val args = ConversationArgs(archived(), conversation.id).apply { username = preview.otherUserName }
        view.findNavController().navigate(R.id.conversationFragment, bundleOf("args" to args))
    }
    Column(Modifier.fillMaxWidth().clickable(onClick = open).padding(16.dp)) {
        // trim drops the leftover space when one part of the name is empty.
        Text("${preview.otherUserName} ${preview.otherUserLastName}".trim())
        Text(preview.advertTitle)
        Text(preview.snippet)
    }
    HorizontalDivider()
}
