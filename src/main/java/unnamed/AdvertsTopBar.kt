/*
 * Draws the adverts screen's top bar, titled with the my_adverts string. Its back-arrow action
 * calls onLoadPrevious and is shown only while the adverts flow holds a non-null value. The alerts
 * flow is never read.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.flow.StateFlow

/** The adverts screen's top bar; its action loads the page before the one shown while adverts are loaded. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNUSED_PARAMETER")
fun AdvertsTopBar(adverts: StateFlow<*>, alerts: StateFlow<*>, onLoadPrevious: () -> Unit) {
    // Collecting here redraws the bar each time the adverts flow emits.
    val advertsState = adverts.collectAsState().value
    // The title stays the same whatever the state.
    TopAppBar(
        title = { Text(stringResource(R.string.my_adverts)) },
        actions = {
            if (advertsState != null) {
                // The icon has no content description.
                IconButton(onClick = onLoadPrevious) { Icon(painterResource(R.drawable.ic_arrow_back), null) }
            }
        },
    )
}
