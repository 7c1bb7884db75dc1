package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Draws a server-driven screen: its top bar, content and footer items in one lazy column. */
object ScreenRenderer {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        screen: Any?,
        handler: ComposeParams,
        modifier: Modifier?,
        itemFilter: ((GroupItem2) -> Any?)?,
        onScroll: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { Content(screen, handler, modifier, itemFilter) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The screen's items in one lazy column, in the list state [handler] gives, if any. */
    @Composable
    fun Content(screen: Any?, handler: ComposeParams, modifier: Modifier?, itemFilter: ((GroupItem2) -> Any?)? = null) {
        val items: List<Any> = when (screen) {
            is UiNode -> ((screen.topBar + screen.flatContent + screen.footer) as List<Any>).filter { itemFilter?.invoke(it as GroupItem2) != false }
            // A scaffold (the onboarding screen's): its header, content and actions, in order.
            is ScaffoldState -> (listOf(screen.header) + screen.content + screen.actions).filterNotNull()
            // A list screen (ScreenState.create's): its top bar, items and bottom bar, all drawn at once.
            is ScreenLayout -> {
                Column((modifier ?: Modifier).verticalScroll(rememberScrollState())) {
                    (listOf(screen.topBar) + screen.content + screen.bottomBar).filterNotNull().forEach { ItemRenderer.Item(it, handler, null) }
                }
                return
            }
            // The conversation screen: its rows, then the footer with the message field, all drawn at once.
            is ConversationScreenState -> {
                Column((modifier ?: Modifier).verticalScroll(rememberScrollState())) {
                    // The top bar's action icons; a tap hands the action's key to the screen.
                    screen.topBar?.let { bar ->
                        androidx.compose.foundation.layout.Row {
                            bar.actions.filterIsInstance<IconItem>().forEach { action ->
                                // An image view: the icons may be any drawable, which painterResource does not load.
                                androidx.compose.ui.viewinterop.AndroidView(
                                    { android.widget.ImageView(it).apply { setImageResource(action.icon) } },
                                    Modifier.clickable { handler.click(action.key) }.padding(8.dp),
                                )
                            }
                        }
                    }
                    (screen.items + screen.footer).forEach { ItemRenderer.Item(it, handler, null) }
                }
                return
            }
            else -> return
        }
        val listState = handler.listState as? LazyListState
        if (listState != null) {
            LazyColumn(modifier ?: Modifier, state = listState) {
                items(items) { item -> ItemRenderer.Item(item, handler, null) }
            }
        } else {
            LazyColumn(modifier ?: Modifier) {
                items(items) { item -> ItemRenderer.Item(item, handler, null) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderSection(section: Any?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        if (section == null) return
        val content: @Composable () -> Unit = {
            ItemRenderer.Item(section, ComposeParams(null, null, null, null, null, null, null, null, null, null), modifier)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
