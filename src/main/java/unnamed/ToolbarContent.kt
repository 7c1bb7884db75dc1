/*
 * Fills a ComposeView with a Material 3 top app bar showing a title and a close icon button whose
 * click runs the given callback.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import com.ralletix.spareroomuk.R

/** Shows a top bar with [toolbarTitle] and a close button that runs [onCloseClick]. */
@OptIn(ExperimentalMaterial3Api::class)
fun ComposeView.setContent(toolbarTitle: String, onCloseClick: () -> Unit) {
    // Member setContent wins over this same-named extension, so the lambda call does not recurse.
    setContent {
        TopAppBar(
            title = { Text(toolbarTitle) },
            navigationIcon = {
                IconButton(onClick = onCloseClick) {
                    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                }
            },
        )
    }
}
