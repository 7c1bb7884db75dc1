package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralletix.ui.screen.ConversationListFragment

/** The conversation list's banner, drawn at the top of the list's box. */
@Suppress("UnusedReceiverParameter")
fun ConversationListFragment.renderBanner(scope: BoxScope, banner: Any?, composer: Composer, changed: Int) =
    ScreenRenderer.renderSection(banner, with(scope) { Modifier.align(Alignment.TopCenter) }, composer, changed, 0)
